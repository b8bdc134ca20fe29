/*
 * Exercises ExampleApiSyncProvider with ExampleServiceImpl, keeping replica metadata in a
 * PostgreSQL database on localhost whose e6_ tables are dropped before and after every test. Each
 * named provider gets its own replica table, and pairs named a and b act as the source and
 * destination of a sync. receive builds the batch of source changes beyond the destination's
 * knowledge, sends it with the cached item data through the protobuf conversion and back, and sets
 * the static retriever that apply hands to processChangeBatch. apply must therefore follow the
 * receive whose batch it applies. The tests check item versions, reapplying a batch, retrying a
 * failed store, equal hashes, full enumeration, source-wins conflicts and forgotten knowledge.
 */
package com.vmware.sync.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vmware.hvc.providers.ProviderConstants;
import com.vmware.sync.SyncMetadataUtils;
import com.vmware.sync.SyncProtoUtil;
import com.vmware.vsync.data.ChangeBatch;
import com.vmware.vsync.data.FullEnumerationChangeBatch;
import com.vmware.vsync.data.ItemChange;
import com.vmware.vsync.data.ItemSyncVersion;
import com.vmware.vsync.data.LoadChangeContext;
import com.vmware.vsync.data.ProcessChangeInfo;
import com.vmware.vsync.data.SyncIdFormatGroup;
import com.vmware.vsync.data.knowledge.ForgottenKnowledge;
import com.vmware.vsync.data.knowledge.SyncKnowledge;
import com.vmware.vsync.interfaces.ChangeDataRetriever;
import com.vmware.vsync.interfaces.SyncProvider;
import com.vmware.vsync.metadataservices.ItemMetadata;
import com.vmware.vsync.sync.ConflictResolutionPolicy;
import com.vmware.vsync.sync.FullEnumerationAction;
import com.vmware.vsync.sync.SyncEventHandler;

import java.io.File;
import java.io.InvalidClassException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** ExampleApiSyncProvider over ExampleServiceImpl with its metadata in PostgreSQL (VCDB on localhost). */
class ExampleApiSyncProviderTest {

   /**
    * Running before and after each test means every test starts on empty tables and leaves none
    * behind; IF EXISTS lets the very first run pass when no table exists.
    */
   @BeforeEach
   @AfterEach
   void dropTables() throws Exception {
      try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost:5432/VCDB", "postgres", null);
            Statement s = c.createStatement()) {
         s.execute("DROP TABLE IF EXISTS e6_a_replica, e6_b_replica, e6_items, e6_subscribable");
      }
   }

   /** A provider named name over a new, empty ExampleServiceImpl; both providers share one item table. */
   static ExampleApiSyncProvider provider(String name) throws Exception {
      // Only the replica table name depends on name, so provider a and provider b keep separate
      // replica ids and knowledge.
      Map<String, Object> options = new HashMap<>();
      options.put(ProviderConstants.replicaTableNameKey, "e6_" + name + "_replica");
      options.put(ProviderConstants.itemTableNameKey, "e6_items");
      options.put(ProviderConstants.subscribableTableNameKey, "e6_subscribable");
      ExampleApiSyncProvider provider = new ExampleApiSyncProvider(options, name);
      ExampleServiceImpl service = new ExampleServiceImpl(name, false);
      // Provider and service refer to each other; both links are set before the provider is
      // returned.
      provider.setServiceImpl(service);
      service.setSyncProvider(provider);
      return provider;
   }

   /** Creates or updates an item without notifying subscribers (notifications are throttled to one per 10 s). */
   static void put(ExampleApiSyncProvider provider, String key, String value) throws Exception {
      ExampleProviderData data = new ExampleProviderData(key, value);
      // A missing value selects create, otherwise update; the metadata record is then added by
      // hand with the provider's own hash of the data, unlike the two-argument service calls in
      // the first test, which record metadata themselves.
      if (provider.getServiceImpl().getValue(key) == null) {
         provider.getServiceImpl().createExample(key, data, true);
      } else {
         provider.getServiceImpl().updateExample(key, data, true);
      }
      SyncMetadataUtils.add(key, provider.generateHashCode(data), provider, false);
   }

   static ItemMetadata metadata(ExampleApiSyncProvider provider, String key) throws Exception {
      // Items are found by LOCAL_ID, which is the item key; the result is null when no record
      // exists, as the full-enumeration test asserts.
      return provider.getReplicaMetadata().findItemMetadataByUniqueIndexedField("LOCAL_ID", key);
   }

   /** The source's batch the destination lacks, sent through the protobuf messages as SyncImplBase receives it. */
   static ChangeBatch receive(ExampleApiSyncProvider source, ExampleApiSyncProvider destination) throws Exception {
      // Passing the destination's knowledge limits the batch to changes the destination has not
      // yet seen.
      ProcessChangeInfo sent = new ProcessChangeInfo(
            source.getChangeBatch(100, destination.getReplicaMetadata().getKnowledge()).changeBatch, "https://localhost");
      // The cached data carries item values keyed by item id, which is how the retriever below
      // looks them up.
      sent.setCachedData(source.getCachedData());
      // Serializing to bytes and parsing back makes the test see the batch exactly as the
      // receiving side would.
      ProcessChangeInfo got = SyncProtoUtil.convertProcessChangeInfoFromProto(com.vmware.sync.ProcessChangeInfo
            .parseFrom(SyncProtoUtil.convertProcessChangeInfoToProto(sent, null).toByteArray()));
      for (ItemChange change : got.getChangeBatch().getChanges()) {
         // Each converted change is pointed at the converted batch before the batch is processed.
         change.setChangeBatch(got.getChangeBatch());
      }
      // loadChangeData answers from the received cached data by item id, so an id missing from it
      // yields null.
      retriever = new ChangeDataRetriever() {
         public Object loadChangeData(LoadChangeContext context) {
            return got.getCachedData().get(context.getItemChange().getItemId());
         }

         public SyncIdFormatGroup getIdFormats() {
            return source.getIdFormats();
         }
      };
      return got.getChangeBatch();
   }

   /**
    * Overwritten by every receive call; apply and the forgotten-knowledge test use whichever
    * retriever was set last.
    */
   static ChangeDataRetriever retriever;

   static int apply(ExampleApiSyncProvider destination, ChangeBatch batch) throws Exception {
      SyncProvider.SyncOperationStats stats = new SyncProvider.SyncOperationStats();
      // Conflicts resolve with the source winning; apply asserts SUCCESS and returns the count of
      // changes applied, which lets tests tell a reapplied batch (0) from a fresh one.
      SyncProvider.SyncStatus status = destination.processChangeBatch(ConflictResolutionPolicy.SOURCE_WINS, batch,
            retriever, new SyncEventHandler(), stats);
      assertEquals(SyncProvider.SyncStatus.SyncStatusEnum.SUCCESS, status.getStatus());
      return stats.getUploadChangesApplied();
   }

   @Test
   void serviceChangesAreRecordedAsMetadata() throws Exception {
      ExampleApiSyncProvider a = provider("a");
      ExampleServiceImpl service = a.getServiceImpl();
      // The two-argument create records metadata itself: HASHCODE holds the stored value's
      // hashCode and the version carries a's replica id.
      service.createExample("k1", new ExampleProviderData("k1", "v1"));
      ItemMetadata created = metadata(a, "k1");
      assertEquals(service.getValue("k1").hashCode(), created.getCustomField("HASHCODE"));
      assertEquals(a.getReplicaId(), created.getChangeVersion().getReplicaId());

      service.updateExample("k1", new ExampleProviderData("k1", "v2"));
      ItemMetadata updated = metadata(a, "k1");
      // An update keeps the item's global id and raises its tick count.
      assertEquals(created.getGlobalId(), updated.getGlobalId());
      assertEquals(service.getValue("k1").hashCode(), updated.getCustomField("HASHCODE"));
      assertTrue(updated.getChangeVersion().getTickCount() > created.getChangeVersion().getTickCount());

      service.deleteExample("k1");
      ItemMetadata deleted = metadata(a, "k1");
      // A delete keeps the record as a tombstone with a higher tick, and that tick becomes the
      // knowledge's local tick count.
      assertTrue(deleted.getIsDeleted());
      assertTrue(deleted.getChangeVersion().getTickCount() > updated.getChangeVersion().getTickCount());
      assertEquals(deleted.getChangeVersion().getTickCount(), a.getReplicaMetadata().getKnowledge().getLocalTickCount());

      // the replica id and knowledge are stored: a provider opened again on the tables finds them
      ExampleApiSyncProvider reopened = provider("a");
      // provider("a") opens the same e6_a_replica table, so it reads back the stored replica id.
      assertEquals(a.getReplicaId(), reopened.getReplicaId());
      assertTrue(reopened.getReplicaMetadata().getKnowledge().contains(deleted.getChangeVersion()));
   }

   @Test
   void changeBatchCreatesUpdatesAndDeletesItemsAtTheDestinationOnce() throws Exception {
      ExampleApiSyncProvider a = provider("a");
      ExampleApiSyncProvider b = provider("b");
      for (String key : new String[] { "k1", "k2", "k3" }) {
         put(a, key, "v-" + key);
      }
      // All three creates are applied, the two data stores become equal, and b's knowledge then
      // covers everything, so a's next batch for b is empty.
      assertEquals(3, apply(b, receive(a, b)));
      ExampleServiceImpl bService = b.getServiceImpl();
      assertEquals(a.getServiceImpl().dataStore, bService.dataStore);
      assertEquals(metadata(a, "k2").getGlobalId(), metadata(b, "k2").getGlobalId());
      assertEquals(0, a.getChangeBatch(100, b.getReplicaMetadata().getKnowledge()).changeBatch.getChanges().size());

      put(a, "k1", "v-new");
      a.getServiceImpl().deleteExample("k2");
      ChangeBatch batch = receive(a, b);
      // Only the update of k1 and the delete of k2 are sent; the unchanged k3 is not.
      assertEquals(2, batch.getChanges().size());
      assertEquals(2, apply(b, batch));
      assertEquals("v-new", bService.getValue("k1").getDummyValue());
      assertTrue(bService.getValue("k2").isDeleted());
      assertTrue(metadata(b, "k2").getIsDeleted());
      assertFalse(bService.getValue("k3").isDeleted());

      ItemSyncVersion k1Version = metadata(b, "k1").getChangeVersion();
      // Applying the same batch again applies 0 changes and leaves k1's value and version as they
      // were.
      assertEquals(0, apply(b, batch));
      assertEquals("v-new", bService.getValue("k1").getDummyValue());
      assertEquals(k1Version, metadata(b, "k1").getChangeVersion());
   }

   @Test
   void aCreateThatFailsAtTheDestinationIsSentAgain() throws Exception {
      ExampleApiSyncProvider a = provider("a");
      ExampleApiSyncProvider b = provider("b");
      put(a, "k1", "v1");
      ExampleServiceImpl bService = b.getServiceImpl();
      // the destination's service is away, so storing the item fails
      b.setServiceImpl(null);
      // The failed store still ends with SUCCESS status but applies 0, and b does not take the
      // change into its knowledge, so the next receive sends it again and it applies once.
      assertEquals(0, apply(b, receive(a, b)));
      b.setServiceImpl(bService);
      assertEquals(1, apply(b, receive(a, b)));
      assertEquals("v1", bService.getValue("k1").getDummyValue());
   }

   @Test
   void itemsWhoseDataHashAlikeBothGetMetadataAndReachTheDestination() throws Exception {
      ExampleApiSyncProvider a = provider("a");
      ExampleApiSyncProvider b = provider("b");
      // the hash adds the key's and the value's hashes, so swapping them gives the same hash
      put(a, "x1", "y1");
      put(a, "y1", "x1");
      // Both records carry the same HASHCODE, yet both items are applied at b, so equal hashes do
      // not merge items.
      assertEquals(metadata(a, "x1").getCustomField("HASHCODE"), metadata(a, "y1").getCustomField("HASHCODE"));
      assertEquals(2, apply(b, receive(a, b)));
      assertEquals("x1", b.getServiceImpl().getValue("y1").getDummyValue());
   }

   @Test
   void metadataAddedOnItsOwnThreadIsReturnedToTheCaller() throws Exception {
      ExampleApiSyncProvider a = provider("a");
      // Called with hash 42 and a null last argument, it returns the metadata record it created,
      // which matches the stored one by global id.
      ItemMetadata added = SyncMetadataUtils.addMetaData("k1", 42, a, false, null);
      assertNotNull(added);
      assertEquals(metadata(a, "k1").getGlobalId(), added.getGlobalId());
   }

   @Test
   void cachedDataOfAClassOutsideTheDataPackagesIsRefused() throws Exception {
      ExampleApiSyncProvider a = provider("a");
      ExampleApiSyncProvider b = provider("b");
      put(a, "k1", "v1");
      ProcessChangeInfo sent = new ProcessChangeInfo(
            a.getChangeBatch(100, b.getReplicaMetadata().getKnowledge()).changeBatch, "https://localhost");
      // java.io.File lies outside the data packages; conversion to protobuf accepts it, but
      // reading it back throws InvalidClassException.
      sent.setCachedData(Map.of(metadata(a, "k1").getGlobalId(), new File("k1")));
      byte[] bytes = SyncProtoUtil.convertProcessChangeInfoToProto(sent, null).toByteArray();
      assertThrows(InvalidClassException.class, () -> SyncProtoUtil
            .convertProcessChangeInfoFromProto(com.vmware.sync.ProcessChangeInfo.parseFrom(bytes)));
   }

   @Test
   void changeBatchWithKnowledgeRoundTripsThroughProtobuf() throws Exception {
      ExampleApiSyncProvider a = provider("a");
      ExampleApiSyncProvider b = provider("b");
      put(a, "k1", "v1");
      put(a, "k2", "v2");
      // A batch taken straight from the provider, with no cached data attached.
      ChangeBatch batch = a.getChangeBatch(100, b.getReplicaMetadata().getKnowledge()).changeBatch;

      ChangeBatch back = SyncProtoUtil.convertChangeBatchFromProto(
            com.vmware.sync.ChangeBatch.parseFrom(SyncProtoUtil.convertChangeBatchToProto(batch).toByteArray()));
      // Changes and knowledge are compared through their string forms, the creation version
      // directly.
      assertEquals(batch.getChanges().toString(), back.getChanges().toString());
      assertEquals(batch.getChanges().get(0).getCreationVersion(), back.getChanges().get(0).getCreationVersion());
      assertEquals(batch.getMadeWithKnowledge().toString(), back.getMadeWithKnowledge().toString());
      assertEquals(batch.getDestinationKnowledge().toString(), back.getDestinationKnowledge().toString());
      // The batch holds all of a's changes, so it is the last batch; no forgotten knowledge was
      // set, so it stays null after the round trip.
      assertTrue(back.isLastBatch());
      assertNull(back.getSourceForgottenKnowledge());
   }

   @Test
   void fullEnumerationDeletesItemsTheSourceDoesNotReport() throws Exception {
      ExampleApiSyncProvider a = provider("a");
      ExampleApiSyncProvider b = provider("b");
      put(a, "k1", "v1");
      put(a, "k2", "v2");
      apply(b, receive(a, b));
      a.getServiceImpl().deleteExample("k2");
      // b-only exists only at b, and the delete of k2 at a has not reached b.
      put(b, "b-only", "v");

      SyncProvider.ChangeBatchParameters full = a.getFullEnumerationChangeBatch(100, null,
            b.getReplicaMetadata().getKnowledge());
      // The full batch supplies its own retriever instead of the static one.
      b.processFullEnumerationChangeBatch(ConflictResolutionPolicy.SOURCE_WINS,
            (FullEnumerationChangeBatch) full.changeBatch, full.changeDataRetriever, new SyncEventHandler());
      // Items the source does not report as live are deleted at b: k2 becomes deleted and b-only
      // is deleted with its metadata removed, while k1 stays.
      assertFalse(b.getServiceImpl().getValue("k1").isDeleted());
      assertTrue(b.getServiceImpl().getValue("k2").isDeleted());
      assertTrue(b.getServiceImpl().getValue("b-only").isDeleted());
      assertNull(metadata(b, "b-only"));
      assertNotNull(metadata(b, "k1"));
   }

   @Test
   void concurrentChangesAndClashingNewItemsResolveSourceWins() throws Exception {
      ExampleApiSyncProvider a = provider("a");
      ExampleApiSyncProvider b = provider("b");
      put(a, "k1", "v1");
      apply(b, receive(a, b));
      // k1 is synced first and then changed on both sides; c1 is created independently at both
      // ends, giving two different items under one key.
      put(b, "k1", "b-value");
      put(a, "k1", "a-value");
      put(b, "c1", "b-own");
      put(a, "c1", "a-own");
      ItemMetadata bOwn = metadata(b, "c1");

      apply(b, receive(a, b));
      // Under source wins, a's concurrent value replaces b's.
      assertEquals("a-value", b.getServiceImpl().getValue("k1").getDummyValue());
      // the clashing item keeps its data and passes its local id to the source's item id
      assertEquals("b-own", b.getServiceImpl().getValue("c1").getDummyValue());
      assertEquals(metadata(a, "c1").getGlobalId(), metadata(b, "c1").getGlobalId());
      // Looked up by its old global id, b's own c1 record is now a tombstone whose merge winner is
      // a's item.
      ItemMetadata loser = b.getReplicaMetadata().findItemMetadataById(bOwn.getGlobalId());
      assertTrue(loser.getIsDeleted());
      assertEquals(metadata(a, "c1").getGlobalId(), loser.getMergeWinnerId());
   }

   @Test
   void forgottenKnowledgeTheDestinationLacksAsksForFullEnumeration() throws Exception {
      ExampleApiSyncProvider a = provider("a");
      ExampleApiSyncProvider b = provider("b");
      put(a, "k1", "v1");
      ChangeBatch batch = receive(a, b);
      SyncKnowledge knowledge = a.getReplicaMetadata().getKnowledge();
      // The forgotten knowledge claims all of a's knowledge, which b does not have.
      batch.setSourceForgottenKnowledge(new ForgottenKnowledge(knowledge));

      SyncEventHandler handler = new SyncEventHandler();
      SyncProvider.SyncStatus status = b.processChangeBatch(ConflictResolutionPolicy.SOURCE_WINS, batch, retriever,
            handler, new SyncProvider.SyncOperationStats());
      // Processing fails with reason Full, the handler records that full enumeration is needed,
      // and nothing is stored at b.
      assertEquals(SyncProvider.SyncStatus.SyncStatusEnum.FAILURE, status.getStatus());
      assertEquals(FullEnumerationAction.Full.name(), status.getReason());
      assertNotNull(handler.getFullEnumerationNeeded());
      assertNull(b.getServiceImpl().getValue("k1"));
   }
}
