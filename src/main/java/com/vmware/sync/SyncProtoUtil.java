/*
 * Converts the sync library's data objects to and from protocol buffer messages and back, field by
 * field. Batches, knowledge, item changes and cached data each have a to-proto and a from-proto
 * method, and the larger conversions call the smaller ones, so a change batch passes through
 * item-change, knowledge, clock-vector and SyncId conversion in turn. Absent optional parts are
 * left unset on the way out; on the way in they are found with has-checks or by comparing against
 * the message's default instance. Cached values travel as Java-serialized bytes, and reading them
 * back goes through a class filter. The only shared state is a logger and that filter, so every
 * method depends only on its arguments.
 */
package com.vmware.sync;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;
import com.vmware.vsync.data.ChangeKind;
import com.vmware.vsync.data.GlobalSyncId;
import com.vmware.vsync.data.SerializationTypeEnum;
import com.vmware.vsync.data.SyncIdFormat;
import com.vmware.vsync.data.UUIDSyncId;
import com.vmware.vsync.data.knowledge.ClockVectorElement;
import com.vmware.vsync.data.knowledge.ItemOverride;
import com.vmware.vsync.data.knowledge.ItemRangeOverride;
import com.vmware.vsync.data.knowledge.KnowledgeBuilder;
import com.vmware.vsync.data.knowledge.KnowledgeInspector;
import com.vmware.vsync.exceptions.ArgumentNullException;
import com.vmware.vsync.exceptions.ArgumentOutOfRangeException;
import com.vmware.vsync.exceptions.SyncException;
import com.vmware.vsync.interfaces.CachedChangeDataRetriever;
import com.vmware.vsync.interfaces.ChangeDataRetriever;
import com.vmware.vsync.interfaces.SyncProvider;
import com.vmware.vsync.sync.SessionProgressStage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Class to convert the POJO classes of Sync library to protocol buffer classes and back.
 */
public class SyncProtoUtil {

   /**
    * Used only for the info counts after list conversions and for errors around serialization and
    * retriever creation.
    */
   private static final Log _logger = LogFactory.getLog(SyncProtoUtil.class);

   /** Classes a peer's cached data may hold: the providers' own data and the JDK's value and collection types. */
   private static final ObjectInputFilter CACHED_DATA_FILTER =
         ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;java.time.*;java.math.*;com.vmware.**;!*");

   /** Creates the ProtoBuf ChangeBatch from the given ChangeBatch passed as an argument
    *
    * @param changeBatch
    * @param itemChangeList
    * @param madeWithKnowledge
    * @param destinationKnowledge
    * @param loggedConflicts
    * @param conflictKnowledge
    * @param forgottenKnowledge
    * @return
    */
   public static ChangeBatch createChangeBatchProto(com.vmware.vsync.data.ChangeBatch changeBatch,
                                                    List<ItemChange> itemChangeList,
                                                    SyncKnowledge madeWithKnowledge,
                                                    SyncKnowledge destinationKnowledge,
                                                    List<ItemChange> loggedConflicts,
                                                    SyncKnowledge conflictKnowledge,
                                                    ForgottenKnowledge forgottenKnowledge) {

      // Unlike convertChangeBatchToProto, this takes parts that are already converted, so the
      // caller owns their conversion. The protobuf builder rejects null in a setter, so
      // madeWithKnowledge and destinationKnowledge must be non-null, and both lists must be
      // non-null for addAll. Only conflict and forgotten knowledge are optional.
      ChangeBatch.Builder changeBatchProto = ChangeBatch.newBuilder()
            .addAllChanges(itemChangeList)
            .setIsLastBatch(changeBatch.isLastBatch())
            .setWorkEstimate(changeBatch.getBatchWorkEstimate())
            .setRemainingWorkEstimate(changeBatch.getRemainingSessionWorkEstimate())
            .setIsBatchStarted(changeBatch.isBatchStarted())
            .setMadeWithKnowledge(madeWithKnowledge)
            .setDestinationKnowledge(destinationKnowledge)
            .addAllLoggedConflicts(loggedConflicts);
      // A null conflict knowledge leaves the field unset, and the receiver then reads it back as
      // the default instance.
      if (conflictKnowledge != null) {
         changeBatchProto.setConflictKnowledge(conflictKnowledge);
      }
      if (forgottenKnowledge != null) {
         changeBatchProto.setForgottenKnowledge(forgottenKnowledge);
      }
      // The embedded knowledge messages are built already, so build() here can only fail on a
      // builder that is missing something it requires.
      return changeBatchProto.build();
   }

   /** Converts POJO ChangeBatch object into ProtocolBuffer ChangeBatch object
    *
    * @param changeBatch -POJO object
    * @return - ProtoBuf object
    * @throws SyncException
    */
   public static ChangeBatch convertChangeBatchToProto(com.vmware.vsync.data.ChangeBatch changeBatch)
      throws SyncException, NoSuchFieldException, IllegalAccessException, IllegalArgumentException {

      // The input is checked at the start so that a null batch fails with a clear message instead
      // of a null dereference deep inside the item-change conversion.
      if (changeBatch == null) {
         throw new IllegalArgumentException("changeBatch is null");
      }

      // Convert all ItemChanges present in the ChangeBatch list.
      List<ItemChange> itemChangeList =  convertItemChangeListToProto(changeBatch.getChanges());

      // Convert Made with knowledge
      SyncKnowledge madeWithKnowledge = convertSyncKnowledgeToProto(changeBatch.getMadeWithKnowledge());

      // Convert Destination knowledge
      SyncKnowledge destinationKnowledge = convertSyncKnowledgeToProto(changeBatch.getDestinationKnowledge());

      // Convert logged conflicts to proto
      List<ItemChange> loggedConflicts = convertItemChangeListToProto(changeBatch.getLoggedConflicts());

      // Made-with and destination knowledge must be non-null on the POJO.
      // convertSyncKnowledgeToProto returns null for null input, and the protobuf setter throws on
      // null.
      ChangeBatch.Builder changeBatchProtoBuilder = ChangeBatch.newBuilder()
         .addAllChanges(itemChangeList)
         .setIsLastBatch(changeBatch.isLastBatch())
         .setWorkEstimate(changeBatch.getBatchWorkEstimate())
         .setRemainingWorkEstimate(changeBatch.getRemainingSessionWorkEstimate())
         .setIsBatchStarted(changeBatch.isBatchStarted())
         .setMadeWithKnowledge(madeWithKnowledge)
         .setDestinationKnowledge(destinationKnowledge)
         .addAllLoggedConflicts(loggedConflicts);

      // Forgotten knowledge is optional so we should check for null before adding it to the changeBatch proto
      ForgottenKnowledge forgottenKnowledge = convertForgottenKnowledgeToProto(changeBatch.getSourceForgottenKnowledge());
      // Leaving the field unset is what lets convertChangeBatchFromProto tell it apart by
      // comparing against the default instance.
      if (forgottenKnowledge != null) {
         changeBatchProtoBuilder.setForgottenKnowledge(forgottenKnowledge);
      }

      // Conflict knowledge is optional so we should check for null before adding it to the changeBatch proto
      SyncKnowledge conflictKnowledge = convertSyncKnowledgeToProto(changeBatch.getConflictKnowledge());
      // The same null-to-unset rule applies to conflict knowledge. Note that the receiver still
      // converts this field when it is unset, and gets an empty knowledge rather than null.
      if (conflictKnowledge != null) {
         changeBatchProtoBuilder.setConflictKnowledge(conflictKnowledge);
      }

      return changeBatchProtoBuilder.build();
   }

   /** Creates a ChangeBatch POJO from the protocol buffer ChangeBatch passed as an argument.
    *
    * @param changeBatchProto
    * @return
    * @throws Exception
    */
   public static com.vmware.vsync.data.ChangeBatch convertChangeBatchFromProto(ChangeBatch changeBatchProto) throws Exception {
      // Rebuilds the batch in the same field order the to-proto method writes. Unset knowledge
      // messages come back as empty knowledge, not null, except forgotten knowledge, which is
      // checked.
      com.vmware.vsync.data.ChangeBatch changeBatch = new com.vmware.vsync.data.ChangeBatch();

      // Empty the batch's change list and add all the changes from the proto
      List<com.vmware.vsync.data.ItemChange> itemChangeList = changeBatch.getChanges();
      // The list returned by the new batch's getChanges is cleared and refilled, so any entries
      // the constructor put there are dropped before the proto's changes are appended.
      itemChangeList.clear();
      List<com.vmware.vsync.data.ItemChange> itemChangeListNew = convertItemChangeFromProto(changeBatchProto.getChangesList());
      for (com.vmware.vsync.data.ItemChange change : itemChangeListNew) {
         itemChangeList.add(change);
      }
      changeBatch.setLastBatch(changeBatchProto.getIsLastBatch());
      changeBatch.setBatchWorkEstimate(changeBatchProto.getWorkEstimate());
      changeBatch.setRemainingSessionWorkEstimate(changeBatchProto.getRemainingWorkEstimate());
      changeBatch.setBatchStarted(changeBatchProto.getIsBatchStarted());
      changeBatch.setMadeWithKnowledge(convertSyncKnowledgeFromProto(changeBatchProto.getMadeWithKnowledge()));
      changeBatch.setDestinationKnowledge(convertSyncKnowledgeFromProto(changeBatchProto.getDestinationKnowledge()));
      // A proto3 message getter never returns null and gives the default instance when the field
      // is unset, so equality with the default instance is used as the "absent" test. A forgotten
      // knowledge that was sent but is completely empty also compares equal and is skipped.
      if (!changeBatchProto.getForgottenKnowledge().equals(ForgottenKnowledge.getDefaultInstance()))
         changeBatch.setSourceForgottenKnowledge(convertForgottenKnowledgeFromProto(changeBatchProto.getForgottenKnowledge()));
      List<com.vmware.vsync.data.ItemChange> loggedConflicts = convertItemChangeFromProto(changeBatchProto.getLoggedConflictsList());
      // The conflict knowledge is converted once, before the loop, and then shared. Every logged
      // conflict is added with this same knowledge object. With no conflicts the knowledge is
      // still converted and then not used.
      com.vmware.vsync.data.knowledge.SyncKnowledge conflictKnwldge = convertSyncKnowledgeFromProto(changeBatchProto.getConflictKnowledge());
      for (com.vmware.vsync.data.ItemChange conflict : loggedConflicts) {
         // Conflicts go through addLoggedConflict one at a time instead of being set as a list, so
         // whatever that method does per conflict also runs here.
         changeBatch.addLoggedConflict(conflict, conflictKnwldge);
      }
      return changeBatch;
   }

   /** Converts POJO FullEnumerationChangeBatch object into ProtocolBuffer FullEnumerationChangeBatch object
    *
    * @param fullEnumerationChangeBatch - POJO object
    * @return - ProtoBuf object
    * @throws SyncException
    */
   public static FullEnumerationChangeBatch convertFullEnumerationChangeBatchToProto(com.vmware.vsync.data.FullEnumerationChangeBatch fullEnumerationChangeBatch)
      throws SyncException, NoSuchFieldException, IllegalAccessException, IllegalArgumentException {

      // This is the full-enumeration counterpart of convertChangeBatchToProto. It has the same
      // null check, the same required knowledge fields and the same optional forgotten and
      // conflict knowledge.
      if (fullEnumerationChangeBatch == null) {
         throw new IllegalArgumentException("fullEnumerationChangeBatch is null");
      }

      // Convert all ItemChanges present in the ChangeBatch list.
      List<ItemChange> itemChangeList =  convertItemChangeListToProto(fullEnumerationChangeBatch.getChanges());

      // Convert Made with knowledge
      SyncKnowledge madeWithKnowledge = convertSyncKnowledgeToProto(fullEnumerationChangeBatch.getMadeWithKnowledge());

      // Convert Destination knowledge
      SyncKnowledge destinationKnowledge = convertSyncKnowledgeToProto(fullEnumerationChangeBatch.getDestinationKnowledge());

      // Convert logged conflicts to proto
      List<ItemChange> loggedConflicts = convertItemChangeListToProto(fullEnumerationChangeBatch.getLoggedConflicts());

      // The fields are set in the same order as for a plain ChangeBatch, so both message types
      // carry the same layout of data.
      FullEnumerationChangeBatch.Builder fullEnumerationChangeBatchProtoBuilder = FullEnumerationChangeBatch.newBuilder()
         .addAllChanges(itemChangeList)
         .setIsLastBatch(fullEnumerationChangeBatch.isLastBatch())
         .setWorkEstimate(fullEnumerationChangeBatch.getBatchWorkEstimate())
         .setRemainingWorkEstimate(fullEnumerationChangeBatch.getRemainingSessionWorkEstimate())
         .setIsBatchStarted(fullEnumerationChangeBatch.isBatchStarted())
         .setMadeWithKnowledge(madeWithKnowledge)
         .setDestinationKnowledge(destinationKnowledge)
         .addAllLoggedConflicts(loggedConflicts);

      // Forgotten knowledge is optional so we should check for null before adding it to the fullEnumerationChangeBatch proto
      ForgottenKnowledge forgottenKnowledge = convertForgottenKnowledgeToProto(fullEnumerationChangeBatch.getSourceForgottenKnowledge());
      // Unset stays unset, and the receiver's default-instance comparison turns that back into no
      // forgotten knowledge.
      if (forgottenKnowledge != null) {
         fullEnumerationChangeBatchProtoBuilder.setForgottenKnowledge(forgottenKnowledge);
      }

      // Conflict knowledge is optional so we should check for null before adding it to the fullEnumerationChangeBatch proto
      SyncKnowledge conflictKnowledge = convertSyncKnowledgeToProto(fullEnumerationChangeBatch.getConflictKnowledge());
      // A null conflict knowledge is skipped here. The from-proto side converts the field
      // regardless and gets empty knowledge.
      if (conflictKnowledge != null) {
         fullEnumerationChangeBatchProtoBuilder.setConflictKnowledge(conflictKnowledge);
      }

      return fullEnumerationChangeBatchProtoBuilder.build();
   }

   /** Creates a FullEnumerationChangeBatch POJO from the protocol buffer object passed as an argument.
    *
    * @param fullEnumerationChangeBatchProto
    * @return
    * @throws Exception
    */
   public static com.vmware.vsync.data.FullEnumerationChangeBatch convertFullEnumerationChangeBatchFromProto(FullEnumerationChangeBatch fullEnumerationChangeBatchProto) throws Exception {
      // This mirrors convertChangeBatchFromProto for the full-enumeration batch type. Keep the two
      // in step when a field is added.
      com.vmware.vsync.data.FullEnumerationChangeBatch fullEnumerationChangeBatch = new com.vmware.vsync.data.FullEnumerationChangeBatch();

      // Empty the batch's change list and add all the changes from the proto
      List<com.vmware.vsync.data.ItemChange> itemChangeList = fullEnumerationChangeBatch.getChanges();
      // The change list is emptied first, so the result holds exactly the proto's changes in their
      // order.
      itemChangeList.clear();
      List<com.vmware.vsync.data.ItemChange> itemChangeListNew = convertItemChangeFromProto(fullEnumerationChangeBatchProto.getChangesList());
      for (com.vmware.vsync.data.ItemChange change : itemChangeListNew) {
         itemChangeList.add(change);
      }
      fullEnumerationChangeBatch.setLastBatch(fullEnumerationChangeBatchProto.getIsLastBatch());
      fullEnumerationChangeBatch.setBatchWorkEstimate(fullEnumerationChangeBatchProto.getWorkEstimate());
      fullEnumerationChangeBatch.setRemainingSessionWorkEstimate(fullEnumerationChangeBatchProto.getRemainingWorkEstimate());
      fullEnumerationChangeBatch.setBatchStarted(fullEnumerationChangeBatchProto.getIsBatchStarted());
      fullEnumerationChangeBatch.setMadeWithKnowledge(convertSyncKnowledgeFromProto(fullEnumerationChangeBatchProto.getMadeWithKnowledge()));
      fullEnumerationChangeBatch.setDestinationKnowledge(convertSyncKnowledgeFromProto(fullEnumerationChangeBatchProto.getDestinationKnowledge()));
      // An unset field reads as the default instance, so equality with it means no forgotten
      // knowledge was sent.
      if (!fullEnumerationChangeBatchProto.getForgottenKnowledge().equals(ForgottenKnowledge.getDefaultInstance()))
         fullEnumerationChangeBatch.setSourceForgottenKnowledge(convertForgottenKnowledgeFromProto(fullEnumerationChangeBatchProto.getForgottenKnowledge()));
      List<com.vmware.vsync.data.ItemChange> loggedConflicts = convertItemChangeFromProto(fullEnumerationChangeBatchProto.getLoggedConflictsList());
      // One conflict knowledge object is shared by every logged conflict that addLoggedConflict
      // receives below.
      com.vmware.vsync.data.knowledge.SyncKnowledge conflictKnwldge = convertSyncKnowledgeFromProto(fullEnumerationChangeBatchProto.getConflictKnowledge());
      for (com.vmware.vsync.data.ItemChange conflict : loggedConflicts) {
         fullEnumerationChangeBatch.addLoggedConflict(conflict, conflictKnwldge);
      }
      return fullEnumerationChangeBatch;
   }

   /** Converts the POJO SyncKnowledge object to protocol buffer SyncKnowledge object
    *
    * @param syncKnowledge - POJO object
    * @return - ProtoBuf object
    */
   public static SyncKnowledge convertSyncKnowledgeToProto(com.vmware.vsync.data.knowledge.SyncKnowledge syncKnowledge)
         throws NoSuchFieldException, IllegalAccessException {

      // A null input gives a null result. Callers that put the result into a builder must check
      // for null first, because protobuf setters reject null.
      if (syncKnowledge == null) {
         return null;
      }

      // A null replica key map gives null here, and setReplicaKeyMap below would then throw, so
      // knowledge sent this way needs a replica key map.
      ReplicaKeyMap replicaKeyMapProto = convertReplicaKeyMapToProto(syncKnowledge.getReplicaKeyMap());

      // Only the elements are passed on. The ClockVector wrapper itself is rebuilt from them on
      // the other side.
      ClockVector scopeClockVectorProto = convertClockVectorToProto(syncKnowledge.getClockVector().getClockVectorElements());

      List<ItemRangeOverride> rangeException = syncKnowledge.getRangeExceptions();
      List<SyncKnowledge.ItemRangeOverride> rangeExceptionList = new ArrayList<>();
      // Each range exception carries only its two bounds. Its own clock vector is not written, and
      // on decode every range gets the knowledge's scope clock vector.
      for (ItemRangeOverride itemRange : rangeException) {
         SyncKnowledge.ItemRangeOverride rangeExceptionProto =  SyncKnowledge.ItemRangeOverride.newBuilder()
               .setLowerBound(convertSyncIdToProto(itemRange.getLowerBound()))
               .setUpperBound(convertSyncIdToProto(itemRange.getUpperBound()))
               .build();
         rangeExceptionList.add(rangeExceptionProto);
      }
      List<ItemOverride> singleItems = syncKnowledge.getSingleItemExceptions();
      List<SyncKnowledge.ItemOverride> singleItemExceptionList = new ArrayList<>();
      // As with ranges, only the item id of each single-item exception is sent and its clock
      // vector is dropped.
      for (ItemOverride singleItem : singleItems) {
         SyncKnowledge.ItemOverride singleItemProto = SyncKnowledge.ItemOverride.newBuilder()
               .setItemId(convertSyncIdToProto(singleItem.getItemId()))
               .build();
         singleItemExceptionList.add(singleItemProto);
      }

      // The runtime class name goes into type, so convertSyncKnowledgeFromProto can rebuild a
      // KnowledgeBuilder or a KnowledgeInspector. Any other subclass name comes back as a plain
      // SyncKnowledge.
      SyncKnowledge syncKnowledgeProto = SyncKnowledge.newBuilder().setReplicaKeyMap(replicaKeyMapProto).setScopeClockVector(scopeClockVectorProto)
            .addAllRangeException(rangeExceptionList).addAllSingleItemExceptions(singleItemExceptionList)
            .setType(syncKnowledge.getClass().getName())
            .build();
      return syncKnowledgeProto;
   }

   /** Converts the protocol buffer SyncKnowledge passed as an argument to POJO SyncKnowledge object
    *
    * @param syncKnowledgeProto
    * @return
    */
   public static com.vmware.vsync.data.knowledge.SyncKnowledge convertSyncKnowledgeFromProto(SyncKnowledge syncKnowledgeProto) throws ArgumentNullException, ClassNotFoundException {

      // A null proto is not checked here, so callers must pass a message. An unset knowledge field
      // gives the default instance, which decodes to empty knowledge with zero-filled formats.
      com.vmware.vsync.data.SyncIdFormatGroup formats = convertSyncIdFormatGroupFromProto(syncKnowledgeProto.getReplicaKeyMap().getSyncIdFormats());
      com.vmware.vsync.data.knowledge.ReplicaKeyMap replicaKeyMap = new com.vmware.vsync.data.knowledge.ReplicaKeyMap();
      replicaKeyMap.setSyncIdFormats(formats);

      List<com.vmware.vsync.data.SyncId> syncIds = new ArrayList<>();
      // Each id is converted in order, because the list position matters to the replica key map.
      // An entry with an empty UUID value becomes a null element and keeps its slot.
      for (SyncId syncIdProto : syncKnowledgeProto.getReplicaKeyMap().getSyncIdMapList()) {
         com.vmware.vsync.data.SyncId syncId = convertSyncIdFromProto(syncIdProto);
         syncIds.add(syncId);
      }
      replicaKeyMap.setSyncIdMap(syncIds);

      // The scope clock vector is decoded once and passed to every override below, so all range
      // and single-item exceptions share this one ClockVector instance.
      com.vmware.vsync.data.knowledge.ClockVector clockVector = convertClockVectorFromProto(syncKnowledgeProto.getScopeClockVector());

      List<ItemRangeOverride> rangeExceptions = new ArrayList<>();
      for (SyncKnowledge.ItemRangeOverride itemRange : syncKnowledgeProto.getRangeExceptionList()) {
         com.vmware.vsync.data.SyncId lowerBound = convertSyncIdFromProto(itemRange.getLowerBound());
         com.vmware.vsync.data.SyncId upperBound = convertSyncIdFromProto(itemRange.getUpperBound());
         // For example, a range from A to B that had its own vector on the sender becomes new
         // ItemRangeOverride(A, B, scope vector) here.
         ItemRangeOverride itemRangeOverride = new ItemRangeOverride(lowerBound, upperBound, clockVector);
         rangeExceptions.add(itemRangeOverride);
      }

      List<ItemOverride> singleItemExceptions = new ArrayList<>();
      for (SyncKnowledge.ItemOverride itemOverride : syncKnowledgeProto.getSingleItemExceptionsList()) {
         ItemOverride singleItem = new ItemOverride(convertSyncIdFromProto(itemOverride.getItemId()), clockVector);
         singleItemExceptions.add(singleItem);
      }

      // The plain knowledge is filled in completely first, because the two wrapper types below are
      // built from it and not from the proto.
      com.vmware.vsync.data.knowledge.SyncKnowledge syncKnowledge = new com.vmware.vsync.data.knowledge.SyncKnowledge();
      syncKnowledge.setReplicaKeyMap(replicaKeyMap);
      syncKnowledge.setClockVector(clockVector);
      syncKnowledge.setRangeExceptions(rangeExceptions);
      syncKnowledge.setSingleItemExceptions(singleItemExceptions);
      // The type string is compared exactly with the class name. An empty type, which is what an
      // unset message gives, falls through to the plain knowledge.
      if (syncKnowledgeProto.getType().equals(KnowledgeBuilder.class.getName()))
         return new KnowledgeBuilder(syncKnowledge);
      if (syncKnowledgeProto.getType().equals(KnowledgeInspector.class.getName()))
         return new KnowledgeInspector(syncKnowledge);
      return syncKnowledge;
   }

   /** Converts the POJO ForgottenKnowledge object to protocol buffer ForgottenKnowledge object.
    *
    * @param forgottenKnowledge - POJO object
    * @return - ProtoBuf object
    */
   public static ForgottenKnowledge convertForgottenKnowledgeToProto(com.vmware.vsync.data.knowledge.ForgottenKnowledge forgottenKnowledge)
      throws NoSuchFieldException, IllegalAccessException {

      // Forgotten knowledge is optional on batches, so null is passed through and each caller
      // checks the result before setting it.
      if (forgottenKnowledge == null) {
         return null;
      }

      // Only the replica key map and the scope clock vector are written. Forgotten knowledge has
      // no exceptions or type field here, so it always decodes as the base ForgottenKnowledge
      // class.
      ReplicaKeyMap replicaKeyMapProto = convertReplicaKeyMapToProto(forgottenKnowledge.getReplicaKeyMap());
      ClockVector scopeClockVectorProto = convertClockVectorToProto(forgottenKnowledge.getClockVector().getClockVectorElements());
      ForgottenKnowledge forgottenKnowledgeProto = ForgottenKnowledge.newBuilder()
         .setReplicaKeyMap(replicaKeyMapProto)
         .setScopeClockVector(scopeClockVectorProto)
         .build();
      return forgottenKnowledgeProto;
   }

   /** Converts the protocol buffer ForgottenKnowledge passed as an argument to POJO ForgottenKnowledge object
    *
    * @param forgottenKnowledgeProto
    * @return
    */
   public static com.vmware.vsync.data.knowledge.ForgottenKnowledge convertForgottenKnowledgeFromProto(ForgottenKnowledge forgottenKnowledgeProto)
      throws ArgumentNullException, ClassNotFoundException {

      // A protobuf getter never yields null, so this branch is only reached when a caller passes
      // null directly.
      if (forgottenKnowledgeProto == null) {
         return null;
      }

      // The decoding steps match convertSyncKnowledgeFromProto: formats first, then the ordered id
      // list, then the clock vector.
      com.vmware.vsync.data.SyncIdFormatGroup formats = convertSyncIdFormatGroupFromProto(forgottenKnowledgeProto.getReplicaKeyMap().getSyncIdFormats());
      com.vmware.vsync.data.knowledge.ReplicaKeyMap replicaKeyMap = new com.vmware.vsync.data.knowledge.ReplicaKeyMap();
      replicaKeyMap.setSyncIdFormats(formats);

      List<com.vmware.vsync.data.SyncId> syncIds = new ArrayList<>();
      for (SyncId syncIdProto : forgottenKnowledgeProto.getReplicaKeyMap().getSyncIdMapList()) {
         com.vmware.vsync.data.SyncId syncId = convertSyncIdFromProto(syncIdProto);
         syncIds.add(syncId);
      }
      replicaKeyMap.setSyncIdMap(syncIds);

      com.vmware.vsync.data.knowledge.ClockVector clockVector = convertClockVectorFromProto(forgottenKnowledgeProto.getScopeClockVector());

      com.vmware.vsync.data.knowledge.ForgottenKnowledge forgottenKnowledge = new com.vmware.vsync.data.knowledge.ForgottenKnowledge();
      forgottenKnowledge.setReplicaKeyMap(replicaKeyMap);
      forgottenKnowledge.setClockVector(clockVector);
      return forgottenKnowledge;
   }

   /** Converts the List of clock vector POJO elements passed as an argument to protocol buffer object
    *
    * @param clockVectorElements
    * @return
    */
   public static ClockVector convertClockVectorToProto(List<ClockVectorElement> clockVectorElements) {

      // Elements are copied in list order as replica key and tick count pairs. An empty list gives
      // an empty ClockVector message, and a null list throws.
      List<ClockVector.ClockVectorElement> clockVectorElementList = new ArrayList<>();
      for (ClockVectorElement clockVectorElement : clockVectorElements) {
         ClockVector.ClockVectorElement clockVectorElementProto = ClockVector.ClockVectorElement.newBuilder()
               .setReplicaKey(clockVectorElement.getReplicaKey())
               .setTickCount(clockVectorElement.getTickCount())
               .build();
         clockVectorElementList.add(clockVectorElementProto);
      }
      // The message is built from the converted elements in one step.
      ClockVector scopeClockVectorProto = ClockVector.newBuilder()
            .addAllClockVectorElement(clockVectorElementList)
            .build();
      return scopeClockVectorProto;
   }

   /** Converts the ClockVector passed as an Argument to POJO clock vector object
    *
    * @param scopeClockVectorProto
    * @return
    */
   public static com.vmware.vsync.data.knowledge.ClockVector convertClockVectorFromProto(ClockVector scopeClockVectorProto) {
      // The order of elements is kept, so the replica key at index i and its tick count round-trip
      // unchanged.
      List<ClockVectorElement> clockVectorElements = new ArrayList<>();
      for (ClockVector.ClockVectorElement clockVectorElement : scopeClockVectorProto.getClockVectorElementList()) {
         ClockVectorElement element = new ClockVectorElement(clockVectorElement.getReplicaKey(), clockVectorElement.getTickCount());
         clockVectorElements.add(element);
      }
      // The POJO vector is built from the new list, so later changes to the proto have no effect
      // on it.
      com.vmware.vsync.data.knowledge.ClockVector clockVector = new com.vmware.vsync.data.knowledge.ClockVector(clockVectorElements);
      return clockVector;
   }

   /** Converts POJO ReplicaKeyMap object into protocol buffer ReplicaKeyMap
    *
    * @param replicaKeyMap
    * @return
    */
   public static ReplicaKeyMap convertReplicaKeyMapToProto(com.vmware.vsync.data.knowledge.ReplicaKeyMap replicaKeyMap) {
      // A null input gives null, and the knowledge converters then fail in their builder, so in
      // practice a null map is not carried over the wire.
      if (replicaKeyMap == null) {
         return null;
      }
      List<SyncId> syncIdMap = new ArrayList<>();
      // Ids are kept in map order, since their positions are what replica keys in clock vectors
      // refer to. A null entry becomes an empty SyncId message.
      for (com.vmware.vsync.data.SyncId syncId : replicaKeyMap.getSyncIdMap()) {
         syncIdMap.add(convertSyncIdToProto(syncId));
      }
      // A null formats group throws inside convertSyncIdFormatGroupToProto, so a replica key map
      // must carry its formats.
      SyncIdFormatGroup syncIdFormatGroupProto = convertSyncIdFormatGroupToProto(replicaKeyMap.getSyncIdFormats());
      return ReplicaKeyMap.newBuilder()
            .addAllSyncIdMap(syncIdMap)
            .setSyncIdFormats(syncIdFormatGroupProto)
            .build();
   }

   /** Converts the POJO SyncIdFormatGroup passed as an argument into protocol buffer object
    *
    * @param syncIdFormats
    * @return
    */
   public static SyncIdFormatGroup convertSyncIdFormatGroupToProto(com.vmware.vsync.data.SyncIdFormatGroup syncIdFormats) {
      // Both formats must be non-null, because their fields are read directly below.
      SyncIdFormat itemId = syncIdFormats.getItemIdFormat();
      SyncIdFormat replicaId = syncIdFormats.getReplicaIdFormat();
      // The nested builders are passed to the setters, which build them as part of this message.
      // Each format keeps its variable-length flag and its length in bytes.
      return SyncIdFormatGroup.newBuilder()
            .setItemIdFormat(SyncIdFormatGroup.SyncIdFormat.newBuilder().
                  setIsVariableLength(itemId.isVariableLength()).setLengthInBytes(itemId.getLengthInBytes()))
            .setReplicaIdFormat(SyncIdFormatGroup.SyncIdFormat.newBuilder().
                  setIsVariableLength(replicaId.isVariableLength()).setLengthInBytes(replicaId.getLengthInBytes()))
            .build();
   }

   /** Converts protocol buffer SyncIdFormatGroup passed as an argument to POJO SyncIdFormatGroup object
    *
    * @param syncIdFormatGroup
    * @return
    */
   public static com.vmware.vsync.data.SyncIdFormatGroup convertSyncIdFormatGroupFromProto(SyncIdFormatGroup syncIdFormatGroup) {
      // An unset group decodes to formats with false and 0 for both item and replica ids, because
      // proto3 gives zero defaults.
      com.vmware.vsync.data.SyncIdFormatGroup formats = new com.vmware.vsync.data.SyncIdFormatGroup();
      SyncIdFormatGroup.SyncIdFormat itemIdFormat = syncIdFormatGroup.getItemIdFormat();
      SyncIdFormatGroup.SyncIdFormat replicaIdFormat = syncIdFormatGroup.getReplicaIdFormat();
      // The item format and the replica format are each rebuilt from the same two fields the
      // to-proto method writes.
      formats.setItemIdFormat(new SyncIdFormat(itemIdFormat.getIsVariableLength(), itemIdFormat.getLengthInBytes()));
      formats.setReplicaIdFormat(new SyncIdFormat(replicaIdFormat.getIsVariableLength(), replicaIdFormat.getLengthInBytes()));
      return formats;
   }

   /** Converts list of POJO ItemChange to protocol buffer ItemChange object.
    *
    * @param changeList - List of ItemChange POJOs
    * @return  - List of protocolBuffer ItemChanges
    * @throws SyncException
    */
   public static List<ItemChange> convertItemChangeListToProto(List<com.vmware.vsync.data.ItemChange> changeList)
      throws SyncException, NoSuchFieldException, IllegalAccessException {

      // The output has exactly one proto entry per input change, in the same order. A null list
      // throws at the loop.
      List<ItemChange> itemChangeList = new ArrayList<>();

      for (com.vmware.vsync.data.ItemChange itemChangeSync : changeList) {
         // Both versions must be non-null, because their replica id and tick count are read
         // without a check.
         com.vmware.vsync.data.ItemSyncVersion creationVersion = itemChangeSync.getCreationVersion();
         com.vmware.vsync.data.ItemSyncVersion changeVersion = itemChangeSync.getChangeVersion();

         // Convert creation version to ProtoBuf ItemSyncVersion
         ItemSyncVersion createVersionProto = ItemSyncVersion.newBuilder()
            .setReplicaId(convertSyncIdToProto(creationVersion.getReplicaId()))
            .setTickCount(creationVersion.getTickCount())
            .build();

         // Convert change version to ProtoBuf ItemSyncVersion
         ItemSyncVersion changeVersionProto = ItemSyncVersion.newBuilder()
            .setReplicaId(convertSyncIdToProto(changeVersion.getReplicaId()))
            .setTickCount(changeVersion.getTickCount())
            .build();

         // Convert changeKind enum to protoBuf changeKind
         ItemChange.ChangeKind changeKind = convertToChangeKindEnum(itemChangeSync.getChangekind());

         // Create ItemChange protocol buffer
         ItemChange.Builder itemChangeBuilder = ItemChange.newBuilder()
            .setReplicaId(convertSyncIdToProto(itemChangeSync.getReplicaId()))
            .setItemId(convertSyncIdToProto(itemChangeSync.getItemId()))
            .setWinnerId(convertSyncIdToProto(itemChangeSync.getWinnerId()))
            .setCreateVersion(createVersionProto)
            .setChangeVersion(changeVersionProto)
            .setChangekind(changeKind)
            .setWorkEstimate(itemChangeSync.getWorkEstimate());
         // LearnedKnowledge is optional so set only if its not null
         if (itemChangeSync.getLearnedKnowledge() != null) {
            // The learned knowledge is converted only when it is present. Calling the converter
            // with null would return null, and the setter would throw.
            itemChangeBuilder.setLearnedKnowledge(convertSyncKnowledgeToProto(itemChangeSync.getLearnedKnowledge()));
         }

         // MadeWithKnowledge is optional so set only if  its not null
         if (itemChangeSync.getMadeWithKnowledge() != null) {
            // The same guard applies to made-with knowledge, which the receiver restores only when
            // hasMadeWithKnowledge is true.
            itemChangeBuilder.setMadeWithKnowledge(convertSyncKnowledgeToProto(itemChangeSync.getMadeWithKnowledge()));
         }
         //Add the item change to the list
         itemChangeList.add(itemChangeBuilder.build());
      }

      // Both counts are always equal here, because each input change adds one entry or the method
      // throws.
      _logger.info(String.format("Serialize: Converted %s/%s item change to proto", itemChangeList.size(), changeList.size()));

      return itemChangeList;
   }

   /** Converts the list of Protocol buffer object ItemChange passed as an argument to POJO ItemChange
    *
    * @param itemChanges
    * @return
    * @throws ArgumentNullException
    * @throws ClassNotFoundException
    */
   public static List<com.vmware.vsync.data.ItemChange> convertItemChangeFromProto(List<ItemChange> itemChanges) throws ClassNotFoundException, ArgumentNullException {
      // Each proto change becomes a new ItemChange, and the output has the same order and count as
      // the input.
      List<com.vmware.vsync.data.ItemChange> itemChangeList = new ArrayList<>();
      for (ItemChange itemChange : itemChanges) {
         com.vmware.vsync.data.ItemChange itemChangeSync = new com.vmware.vsync.data.ItemChange();
         itemChangeSync.setReplicaId(convertSyncIdFromProto(itemChange.getReplicaId()));
         itemChangeSync.setItemId(convertSyncIdFromProto(itemChange.getItemId()));
         itemChangeSync.setWinnerId(convertSyncIdFromProto(itemChange.getWinnerId()));
         // The creation and change versions are rebuilt as new ItemSyncVersion objects from the
         // replica id and tick count. An unset version gives a null replica id and tick 0.
         com.vmware.vsync.data.ItemSyncVersion createVers = new com.vmware.vsync.data.ItemSyncVersion();
         createVers.setReplicaId(convertSyncIdFromProto(itemChange.getCreateVersion().getReplicaId()));
         createVers.setTickCount(itemChange.getCreateVersion().getTickCount());
         itemChangeSync.setCreationVersion(createVers);
         com.vmware.vsync.data.ItemSyncVersion changeVers = new com.vmware.vsync.data.ItemSyncVersion();
         changeVers.setReplicaId(convertSyncIdFromProto(itemChange.getChangeVersion().getReplicaId()));
         changeVers.setTickCount(itemChange.getChangeVersion().getTickCount());
         itemChangeSync.setChangeVersion(changeVers);
         ChangeKind changeKind = convertChangeKindEnumFromProto(itemChange.getChangekind());
         itemChangeSync.setChangekind(changeKind);
         itemChangeSync.setWorkEstimate(itemChange.getWorkEstimate());
         // The has-checks keep absent knowledge as null instead of turning it into empty
         // knowledge, which is what a plain getter on an unset field would give.
         itemChangeSync.setLearnedKnowledge(itemChange.hasLearnedKnowledge() ? convertSyncKnowledgeFromProto(itemChange.getLearnedKnowledge()) : null);
         itemChangeSync.setMadeWithKnowledge(itemChange.hasMadeWithKnowledge() ? convertSyncKnowledgeFromProto(itemChange.getMadeWithKnowledge()) : null);
         itemChangeList.add(itemChangeSync);
      }
      // As on the serialize side, the two counts match whenever this line is reached.
      _logger.info(String.format("Deserialize: Converted %s/%s item change from proto", itemChangeList.size(), itemChanges.size()));
      return itemChangeList;
   }

   /** Converts POJO SyncId to Protocol Buffer SyncId object
    *
    * @param syncId
    * @return
    */
   public static SyncId convertSyncIdToProto(com.vmware.vsync.data.SyncId syncId) {
      // A SyncId of neither known class, or null, gives an empty message: no id, no prefix and no
      // type.
      SyncId.Builder syncIdBuilder =  SyncId.newBuilder();

      if (syncId instanceof UUIDSyncId) {
         // The UUID is sent in its standard string form, and the class name in type tells the
         // receiver which POJO to rebuild.
         syncIdBuilder.setId(com.vmware.sync.SyncId.UUID.newBuilder().setValue(((UUIDSyncId) syncId).getId().toString())).setType(UUIDSyncId.class.getName());
      }
      if (syncId instanceof GlobalSyncId) {
         // For a GlobalSyncId only the prefix and the class name are set here, so the UUID field
         // keeps its default.
         syncIdBuilder.setPrefix(((GlobalSyncId) syncId).getPrefix()).setType(GlobalSyncId.class.getName());
      }
      return syncIdBuilder.build();
   }

   /** Converts Protocol buffer SyncId object to POJO SyncId
    *
    * @param syncIdProto
    * @return
    */
   public static com.vmware.vsync.data.SyncId convertSyncIdFromProto(SyncId syncIdProto) throws ClassNotFoundException {
      // An unset id reads as the empty string, which is the only case taken as "no id".
      String value = syncIdProto.getId().getValue();
      // This check comes before Class.forName, so an empty message with no type gives null and not
      // a ClassNotFoundException.
      if ("".equals(value)) {
         return null;
      }
      // A value that is not a valid UUID string makes UUID.fromString throw
      // IllegalArgumentException.
      UUID id = UUID.fromString(value);
      // The type name is resolved with Class.forName. An unknown name throws
      // ClassNotFoundException, and any class other than GlobalSyncId, including UUIDSyncId,
      // becomes a UUIDSyncId.
      if((Class.forName(syncIdProto.getType())).equals(com.vmware.vsync.data.GlobalSyncId.class)){
         return new GlobalSyncId(syncIdProto.getPrefix(), id);
      }
      else{
         return new UUIDSyncId(id);
      }
   }

   /** Converts POJO ChangeBatchParameters object to Protocol Buffer ChangeBatchParameter object
    * @param changeBatchParameters
    * @return
    */
   public static ChangeBatchParameters convertChangeBatchParametersToProto(SyncProvider.ChangeBatchParameters changeBatchParameters)
      throws NoSuchFieldException, IllegalAccessException, SyncException, IOException {

      // The batch in the public changeBatch field is required, because convertChangeBatchToProto
      // throws on null.
      ChangeBatch changeBatchProto = convertChangeBatchToProto(changeBatchParameters.changeBatch);
      ChangeBatchParameters.Builder changeBatchParamsProto = ChangeBatchParameters.newBuilder()
         .setChangeBatch(changeBatchProto);

      // Only a cached retriever can be put in the message. Any other retriever, or null, gives
      // null here, and the receiver then gets no retriever.
      ChangeBatchParameters.CachedDataRetriever cachedDataRetriever = convertDataRetrieverToProto(changeBatchParameters.changeDataRetriever);
      // The field is left unset, which is what hasCachedDataRetriever checks on the receiving
      // side.
      if (cachedDataRetriever != null) {
         changeBatchParamsProto.setCachedDataRetriever(cachedDataRetriever);
      }
      return changeBatchParamsProto.build();
   }

   /** Converts protocol objects ChangeBatchParameters to POJO object
    *
    * @param changeBatchParametersProto
    * @return
    */
   public static SyncProvider.ChangeBatchParameters convertChangeBatchParamatersFromProto(ChangeBatchParameters changeBatchParametersProto) throws Exception {

      // The batch is always decoded, so an unset batch gives an empty ChangeBatch with empty
      // knowledge and not null.
      com.vmware.vsync.data.ChangeBatch changeBatch = convertChangeBatchFromProto(changeBatchParametersProto.getChangeBatch());
      // The data retriever is only present when it was a cached one on the sending side
      CachedChangeDataRetriever cachedChangeDataRetriever = changeBatchParametersProto.hasCachedDataRetriever()
         ? convertDataRetrieverFromProto(changeBatchParametersProto.getCachedDataRetriever())
         : null;
      // The second argument is null when no cached retriever was sent.
      return new SyncProvider.ChangeBatchParameters(changeBatch, cachedChangeDataRetriever);
   }

   /** Converts the POJO ChangeDataRetriever object to ProtocolBuffer CachedDataRetriever object
    *
    * @param changeDataRetriever
    * @return
    */
   public static ChangeBatchParameters.CachedDataRetriever convertDataRetrieverToProto(ChangeDataRetriever changeDataRetriever) throws IOException {
      // An instanceof check is false for null, so a null retriever also gives null.
      if (changeDataRetriever instanceof CachedChangeDataRetriever) {
         CachedChangeDataRetriever dataRetriever = (CachedChangeDataRetriever)changeDataRetriever;

         // The cached data map must be non-null here, because a null map converts to a null list
         // that addAllMap rejects. Its values are serialized according to the retriever's
         // serialization type.
         ChangeBatchParameters.CachedDataRetriever cachedDataRetriever = ChangeBatchParameters.CachedDataRetriever.newBuilder()
            .addAllMap(convertCachedDataFromMapToList(dataRetriever.getCachedData(), dataRetriever.getSerializationType()))
            .setSyncIdFormats(convertSyncIdFormatGroupToProto(dataRetriever.getIdFormats()))
            .setType(changeDataRetriever.getClass().getName())
            .setSerializationType(convertSerializationTypeEnumToProto(dataRetriever.getSerializationType()))
            .build();
         return cachedDataRetriever;
      } else {
         return null;
      }
   }

   /** Converts the protocol buffer Cached DataRetriever to POJO CachedDataRetriever
    *
    * @param cachedDataRetriever
    * @return
    */
   public static CachedChangeDataRetriever convertDataRetrieverFromProto(ChangeBatchParameters.CachedDataRetriever cachedDataRetriever) throws ClassNotFoundException, NoSuchMethodException {
      CachedChangeDataRetriever cachedChangeDataRetriever = null;
      // The class is loaded with initialization turned off, so no static initializer runs before
      // the type check.
      Class<?> loadedClass = Class.forName(cachedDataRetriever.getType(), false, SyncProtoUtil.class.getClassLoader());
      // Only CachedChangeDataRetriever implementations are accepted. Any other type name fails
      // here, before a constructor is looked up or called.
      if (!CachedChangeDataRetriever.class.isAssignableFrom(loadedClass)) {
         throw new IllegalArgumentException("Unsupported data retriever type: " + cachedDataRetriever.getType());
      }
      Class<CachedChangeDataRetriever> retrieverClass = (Class<CachedChangeDataRetriever>) loadedClass;
      // The class needs a declared no-argument constructor, otherwise NoSuchMethodException is
      // thrown to the caller outside the try block.
      Constructor<CachedChangeDataRetriever> constructor = retrieverClass.getDeclaredConstructor();
      try {
         cachedChangeDataRetriever = constructor.newInstance();
         // Cached data is decoded first, then the id formats, then the serialization type, each
         // set on the new instance.
         cachedChangeDataRetriever.setCachedData(convertCachedDataFromListToMap(cachedDataRetriever.getMapList(), cachedDataRetriever.getSerializationType()));
         cachedChangeDataRetriever.setSyncIdFormatGroup(convertSyncIdFormatGroupFromProto(cachedDataRetriever.getSyncIdFormats()));
         cachedChangeDataRetriever.setSerializationType(convertSerializationTypeEnumFromProto(cachedDataRetriever.getSerializationType()));
      } catch (Exception e) {
         _logger.error("loadVcSyncProviderForCleanup: Failed to instantiate provider class", e);
         throw new RuntimeException(e);
      }

      return cachedChangeDataRetriever;
   }

   /** Converts the POJO ProcessChangeInfo object to ProtocolBuffer ProcessChangeInfo object
    *
    * @param processChangeInfo
    * @return
    */
   public static ProcessChangeInfo convertProcessChangeInfoToProto(com.vmware.vsync.data.ProcessChangeInfo processChangeInfo,
         SyncProvider.SyncOperationStats syncStats)
      throws NoSuchFieldException, IllegalAccessException, SyncException, IOException {
      // The endpoint and the serialization type are always written. The serialization type must
      // map, because the builder rejects a null enum.
      ProcessChangeInfo.Builder processChangeInfoBuilder = ProcessChangeInfo.newBuilder()
         .setEndpoint((processChangeInfo.getEndpoint()))
         .setSerializationType(convertSerializationTypeEnumToProto(processChangeInfo.getSerializationType()));

      // Cached data is optional: a null map gives null and the field is left empty.
      List<MapPair> mapPairs = convertCachedDataFromMapToList(processChangeInfo.getCachedData(), processChangeInfo.getSerializationType());
      if (mapPairs != null) {
         processChangeInfoBuilder.addAllCacheData(mapPairs);
      }
      // The plain batch and the full-enumeration batch are each written only if present. The
      // receiver detects them by comparing with the default instance.
      if (processChangeInfo.getChangeBatch() != null) {
         processChangeInfoBuilder.setChangeBatch(convertChangeBatchToProto(processChangeInfo.getChangeBatch()));
      }
      if (processChangeInfo.getFullEnumerationChangeBatch() != null) {
         processChangeInfoBuilder.setFullEnumerationChangeBatch(convertFullEnumerationChangeBatchToProto(processChangeInfo.getFullEnumerationChangeBatch()));
      }
      // The statistics travel inside the same message, and
      // getSyncOpStatsFromProcessChangeInfoProto reads them back separately.
      if (syncStats != null) {
         processChangeInfoBuilder.setOpStats(convertSyncOpStatsToProto(syncStats));
      }
      return processChangeInfoBuilder.build();
   }

   /** Converts the protocol buffer ProcessChangeInfo to POJO ProcessChangeInfo object
    *
    * @param processChangeInfoProto
    * @return
    */
   public static com.vmware.vsync.data.ProcessChangeInfo convertProcessChangeInfoFromProto(ProcessChangeInfo processChangeInfoProto) throws Exception {
      com.vmware.vsync.data.ProcessChangeInfo processChangeInfo = new com.vmware.vsync.data.ProcessChangeInfo();
      // The default-instance comparison stands in for "not sent". A batch that was sent but is
      // entirely empty would also be skipped.
      if (!processChangeInfoProto.getChangeBatch().equals(ChangeBatch.getDefaultInstance())) {
         processChangeInfo.setChangeBatch(convertChangeBatchFromProto(processChangeInfoProto.getChangeBatch()));
      }
      // The cached data is always set. When none was sent, the empty list becomes an empty map
      // rather than null.
      processChangeInfo.setCachedData(convertCachedDataFromListToMap(processChangeInfoProto.getCacheDataList(), processChangeInfoProto.getSerializationType()));
      processChangeInfo.setEndpoint(processChangeInfoProto.getEndpoint());
      // Op stats are not restored here. Callers that need them use
      // getSyncOpStatsFromProcessChangeInfoProto on the same proto.
      processChangeInfo.setSerializationType(convertSerializationTypeEnumFromProto(processChangeInfoProto.getSerializationType()));
      if (!processChangeInfoProto.getFullEnumerationChangeBatch().equals(FullEnumerationChangeBatch.getDefaultInstance())) {
         processChangeInfo.setFullEnumerationChangeBatch(convertFullEnumerationChangeBatchFromProto(processChangeInfoProto.getFullEnumerationChangeBatch()));
      }
      return processChangeInfo;
   }

   /** Gets the sync op stats from proto object ProcessChangeInfo
    *
    * @param processChangeInfoProto
    * @return
    */
   public static SyncProvider.SyncOperationStats getSyncOpStatsFromProcessChangeInfoProto(ProcessChangeInfo processChangeInfoProto) throws Exception {
      // The result is null when the message carries no stats. This differs from
      // convertSyncStatusFromProto, which always converts.
      SyncProvider.SyncOperationStats syncOperationStats = null;
      if (processChangeInfoProto.hasOpStats()) {
         SyncOperationStats syncOpStatsProto = processChangeInfoProto.getOpStats();
         syncOperationStats = convertSyncOpStatsFromProto(syncOpStatsProto);
      }
      return syncOperationStats;
   }

   /** Converts the POJO SyncConfigInfo object to ProtocolBuffer SyncConfigInfo
    *
    * @param syncConfigInfo
    * @return
    */
   public static SyncConfigInfo convertSyncConfigInfoToProto(com.vmware.vsync.data.SyncConfigInfo syncConfigInfo)
      throws NoSuchFieldException, IllegalAccessException {

      // All three parts are required. Null batch parameters, formats or provider configuration
      // throw while the message is built.
      SyncConfigInfo syncConfigInfoProto = SyncConfigInfo.newBuilder()
         .setSyncBatchParameters(convertSynBatchParamsToProto(syncConfigInfo.getSyncBatchParameters()))
         .setSyncIdFromatGroup(convertSyncIdFormatGroupToProto(syncConfigInfo.getSyncIdFormatGroup()))
         .setSyncProviderConfiguration(convertSyncProviderConfigurationToProto(syncConfigInfo.getSyncProviderConfiguration()))
         .build();
      return syncConfigInfoProto;
   }

   /** Converts the Protocol buffer SyncConfigInfo object to POJO SyncConfigInfo object
    *
    * @param syncConfigInfoProto
    * @return
    */
   public static com.vmware.vsync.data.SyncConfigInfo convertSyncConfigInfoFromProto(SyncConfigInfo syncConfigInfoProto) throws ArgumentNullException, ClassNotFoundException, ArgumentOutOfRangeException {
      // The parts are decoded in the same order they were written. Each unset part gives its
      // zero-valued default.
      com.vmware.vsync.data.SyncConfigInfo syncConfigInfo = new com.vmware.vsync.data.SyncConfigInfo();
      syncConfigInfo.setSyncBatchParameters(convertSyncBatchParamsFromProto(syncConfigInfoProto.getSyncBatchParameters()));
      syncConfigInfo.setSyncIdFormatGroup(convertSyncIdFormatGroupFromProto(syncConfigInfoProto.getSyncIdFromatGroup()));
      syncConfigInfo.setSyncProviderConfiguration(convertSyncProviderConfigurationFromProto(syncConfigInfoProto.getSyncProviderConfiguration()));
      return syncConfigInfo;
   }

   /** Converts SyncBatchParameter POJO class to Protocol buffer SyncBatchParameter class
    *
    * @param syncBatchParameters
    * @return
    */
   public static SyncBatchParameters convertSynBatchParamsToProto(com.vmware.vsync.data.SyncBatchParameters syncBatchParameters)
      throws NoSuchFieldException, IllegalAccessException {

      // The knowledge is required here, because a null result from the knowledge converter would
      // be rejected by setKnowledge.
      return SyncBatchParameters.newBuilder()
         .setBatchSize(syncBatchParameters.getBatchSize())
         .setKnowledge(convertSyncKnowledgeToProto(syncBatchParameters.getKnowledge()))
         .build();
   }

   /** Converts the Protocol Buffer SyncBatchParameter object to POJO class
    *
    * @param syncBatchParamsProto
    * @return
    */
   public static com.vmware.vsync.data.SyncBatchParameters convertSyncBatchParamsFromProto(SyncBatchParameters syncBatchParamsProto) throws ClassNotFoundException, ArgumentNullException {
      com.vmware.vsync.data.SyncBatchParameters syncBatchParameters = new com.vmware.vsync.data.SyncBatchParameters();
      // An unset knowledge field decodes to empty knowledge, and an unset batch size decodes to 0.
      syncBatchParameters.setKnowledge(convertSyncKnowledgeFromProto(syncBatchParamsProto.getKnowledge()));
      syncBatchParameters.setBatchSize(syncBatchParamsProto.getBatchSize());
      return syncBatchParameters;
   }

   /** Converts POJO SyncProviderConfiguration  to Protocol Buffer class
    *
    * @param syncProviderConfiguration
    * @return
    */
   public static SyncProviderConfiguration convertSyncProviderConfigurationToProto(com.vmware.vsync.data.SyncProviderConfiguration syncProviderConfiguration) {

      // Both policies must be non-null and must map to a proto value, since a null enum from a
      // switch is rejected by the builder.
      SyncProviderConfiguration syncProviderConfigurationProto = SyncProviderConfiguration.newBuilder()
         .setCollisionConflictResolutionPolicy(convertCollisionConflictResolutionPolicyToProto(syncProviderConfiguration.getCollisionConflictResolutionPolicy()))
         .setConflictResolutionPolicy(convertConflictResolutionPolicyToProto(syncProviderConfiguration.getConflictResolutionPolicy()))
         .build();
      return syncProviderConfigurationProto;
   }

   /** Converts Protocol Buffer SyncProviderConfiguration to POJO format
    *
    * @param syncProviderConfigurationProto
    * @return
    */
   public static com.vmware.vsync.data.SyncProviderConfiguration convertSyncProviderConfigurationFromProto(SyncProviderConfiguration syncProviderConfigurationProto) throws ArgumentOutOfRangeException {
      // An UNRECOGNIZED policy number from the wire maps to null through the switches below.
      com.vmware.vsync.data.SyncProviderConfiguration syncProviderConfiguration = new com.vmware.vsync.data.SyncProviderConfiguration();
      syncProviderConfiguration.setCollisionConflictResolutionPolicy(convertCollisionConflictResolutionPolicyFromProto(syncProviderConfigurationProto.getCollisionConflictResolutionPolicy()));
      syncProviderConfiguration.setConflictResolutionPolicy(convertConflictResolutionPolicyFromProto(syncProviderConfigurationProto.getConflictResolutionPolicy()));
      return syncProviderConfiguration;
   }

   //================= Internal methods ===============

   /** Converts POJO enum SerializationTypeEnum to Protocol buffer enum
    *
    * @param serializationType
    * @return
    */
   private static SerializationType.SerializationTypeEnum convertSerializationTypeEnumToProto(SerializationTypeEnum serializationType) {
      SerializationType.SerializationTypeEnum result = null;

      // Switching on a null enum throws NullPointerException. BYTE is the only handled value, and
      // any other value gives null.
      switch (serializationType) {
         case BYTE: {
            result = SerializationType.SerializationTypeEnum.BYTE;
         }
         break;
      }
      return result;
   }

   /** converts Protocol Buffer Object SerializationType Enum to POJO enum
    *
    * @param serializationTypeEnum
    * @return
    */
   private static SerializationTypeEnum convertSerializationTypeEnumFromProto(SerializationType.SerializationTypeEnum serializationTypeEnum) {
      SerializationTypeEnum result = null;

      // The same rule holds in this direction: BYTE maps to BYTE, and anything else, including
      // UNRECOGNIZED, gives null.
      switch (serializationTypeEnum) {
         case BYTE: {
            result = SerializationTypeEnum.BYTE;
         }
         break;
      }
      return result;
   }

   /** Converts POJO CollisionConflictResolutionPolicyEnum to Protocol buffer enum
    *
    * @param collisionPolicy
    * @return
    */
   private static CollisionConflictResolutionPolicy.CollisionConflictResolutionPolicyEnum convertCollisionConflictResolutionPolicyToProto(com.vmware.vsync.data.CollisionConflictResolutionPolicy collisionPolicy) {
      CollisionConflictResolutionPolicy.CollisionConflictResolutionPolicyEnum result = null;

      // The six collision policies map by name, one to one. A null policy throws on the switch.
      switch (collisionPolicy) {
         case APPLICATION_DEFINED: {
            result = CollisionConflictResolutionPolicy.CollisionConflictResolutionPolicyEnum.APPLICATION_DEFINED;
         }
         break;
         case DESTINATION_WINS: {
            result = CollisionConflictResolutionPolicy.CollisionConflictResolutionPolicyEnum.DESTINATION_WINS;
         }
         break;
         case SOURCE_WINS: {
            result = CollisionConflictResolutionPolicy.CollisionConflictResolutionPolicyEnum.SOURCE_WINS;
         }
         break;
         case MERGE: {
            result = CollisionConflictResolutionPolicy.CollisionConflictResolutionPolicyEnum.MERGE;
         }
         break;
         case RENAME_SOURCE: {
            result = CollisionConflictResolutionPolicy.CollisionConflictResolutionPolicyEnum.RENAME_SOURCE;
         }
         break;
         case RENAME_DESTINATION: {
            result = CollisionConflictResolutionPolicy.CollisionConflictResolutionPolicyEnum.RENAME_DESTINATION;
         }
         break;
      }
      return result;

   }

   /** Converts protocol buffer enum to POJO CollisionResolution enum object
    *
    * @param collisionPolicy
    * @return
    */
   private static com.vmware.vsync.data.CollisionConflictResolutionPolicy convertCollisionConflictResolutionPolicyFromProto(CollisionConflictResolutionPolicy.CollisionConflictResolutionPolicyEnum collisionPolicy) {
      com.vmware.vsync.data.CollisionConflictResolutionPolicy result = null;

      // An incoming UNRECOGNIZED value matches no case and gives null, which the POJO setter then
      // receives.
      switch (collisionPolicy) {
         case APPLICATION_DEFINED: {
            result = com.vmware.vsync.data.CollisionConflictResolutionPolicy.APPLICATION_DEFINED;
         }
         break;
         case DESTINATION_WINS: {
            result = com.vmware.vsync.data.CollisionConflictResolutionPolicy.DESTINATION_WINS;
         }
         break;
         case SOURCE_WINS: {
            result = com.vmware.vsync.data.CollisionConflictResolutionPolicy.SOURCE_WINS;
         }
         break;
         case MERGE: {
            result = com.vmware.vsync.data.CollisionConflictResolutionPolicy.MERGE;
         }
         break;
         case RENAME_SOURCE: {
            result = com.vmware.vsync.data.CollisionConflictResolutionPolicy.RENAME_SOURCE;
         }
         break;
         case RENAME_DESTINATION: {
            result = com.vmware.vsync.data.CollisionConflictResolutionPolicy.RENAME_DESTINATION;
         }
         break;
      }
      return result;

   }

   /** Converts POJO ConflictResolution enum to Protocol buffer format
    *
    * @param conflictPolicy
    * @return
    */
   private static ConflictResolutionPolicy.ConflictResolutionPolicyEnum convertConflictResolutionPolicyToProto(com.vmware.vsync.sync.ConflictResolutionPolicy conflictPolicy) {
      ConflictResolutionPolicy.ConflictResolutionPolicyEnum result = null;

      // Only the three listed conflict policies are mapped, and any other constant gives null.
      switch (conflictPolicy) {
         case APPLICATION_DEFINED:
            result = ConflictResolutionPolicy.ConflictResolutionPolicyEnum.APPLICATION_DEFINED;
            break;
         case DESTINATION_WINS:
            result = ConflictResolutionPolicy.ConflictResolutionPolicyEnum.DESTINATION_WINS;
            break;
         case SOURCE_WINS:
            result = ConflictResolutionPolicy.ConflictResolutionPolicyEnum.SOURCE_WINS;
            break;
      }
      return result;

   }

   /** Converts protocol buffer ConflictResolutionPolicy to POJO
    *
    * @param conflictPolicy
    * @return
    */
   private static com.vmware.vsync.sync.ConflictResolutionPolicy convertConflictResolutionPolicyFromProto(ConflictResolutionPolicy.ConflictResolutionPolicyEnum conflictPolicy) {
      com.vmware.vsync.sync.ConflictResolutionPolicy result = null;

      // The reverse mapping covers the same three names. An UNRECOGNIZED value gives null.
      switch (conflictPolicy) {
         case APPLICATION_DEFINED:
            result = com.vmware.vsync.sync.ConflictResolutionPolicy.APPLICATION_DEFINED;
            break;
         case DESTINATION_WINS:
            result = com.vmware.vsync.sync.ConflictResolutionPolicy.DESTINATION_WINS;
            break;
         case SOURCE_WINS:
            result = com.vmware.vsync.sync.ConflictResolutionPolicy.SOURCE_WINS;
            break;
      }
      return result;
   }

   /** Converts POJO changeKind enum to protocol buffer changeKind
    *
    * @param changekind
    * @return
    */
   private static ItemChange.ChangeKind convertToChangeKindEnum(ChangeKind changekind) {
      ItemChange.ChangeKind result = null;
      // The three change kinds map by name. A null kind throws, because Java cannot switch on a
      // null enum.
      switch (changekind) {
         case UPDATE: {
            result = ItemChange.ChangeKind.UPDATE;
         }
         break;
         case DELETED: {
            result = ItemChange.ChangeKind.DELETED;
         }
         break;
         case UNKNOWN: {
            result = ItemChange.ChangeKind.UNKNOWN;
         }
         break;
      }
      return result;
   }

   /** Converts Protocol buffer enum to POJO enum
    *
    * @param changekind
    * @return
    */
   private static ChangeKind convertChangeKindEnumFromProto(ItemChange.ChangeKind changekind) {
      ChangeKind result = null;
      // A kind number that is not known on this side arrives as UNRECOGNIZED and gives null.
      switch (changekind) {
         case UPDATE: {
            result = ChangeKind.UPDATE;
         }
         break;
         case DELETED: {
            result = ChangeKind.DELETED;
         }
         break;
         case UNKNOWN: {
            result = ChangeKind.UNKNOWN;
         }
         break;
      }
      return result;
   }

   /** Converts object to serialized form as a byte array
    *
    * @param obj
    * @return
    * @throws IOException
    */
   private static byte[] convertObjectToBytes(Object obj) throws IOException {
      byte[] stream = null;
      try {
         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         // This is standard Java serialization. A value that is not Serializable makes writeObject
         // throw NotSerializableException, which is an IOException.
         ObjectOutputStream oos = new ObjectOutputStream(baos);
         oos.writeObject(obj);
         stream = baos.toByteArray();
      } catch (IOException e) {
         _logger.error(e.getMessage());
         throw e;
      }
      return stream;
   }

   /** Converts bytes buffer to object
    *
    * @param stream
    * @return
    * @throws IOException
    * @throws ClassNotFoundException
    */
   private static Object convertBytesToObject(ByteString stream) throws IOException, ClassNotFoundException {
      Object obj = null;
      try {
         // The protobuf bytes are copied into a new array before they are read.
         ByteArrayInputStream bais = new ByteArrayInputStream(stream.toByteArray());
         ObjectInputStream ois = new ObjectInputStream(bais);
         // The filter must be installed before readObject, because it checks each class as the
         // stream names it. A class outside the listed packages is rejected with
         // InvalidClassException, which is an IOException.
         ois.setObjectInputFilter(CACHED_DATA_FILTER);
         obj = ois.readObject();
      } catch (IOException e) {
         _logger.error(e.getMessage());
         throw e;
      } catch (ClassNotFoundException e) {
         _logger.error(e.getMessage());
         throw e;
      }
      return obj;
   }

   /** Converts Map of cached Data into list of Map Pair objects
    *
    * @param cacheData
    * @param serializationType
    * @return
    * @throws IOException
    */
   private static List<MapPair> convertCachedDataFromMapToList(Map<com.vmware.vsync.data.SyncId, Object> cacheData, SerializationTypeEnum serializationType) throws IOException {
      // A null map gives null, so callers can tell "no cached data" apart from an empty map, which
      // gives an empty list.
      if (cacheData == null) {
         return null;
      }

      // Entries come out in the map's own iteration order. The receiver rebuilds a HashMap, so
      // order is not preserved anyway.
      Iterator<Map.Entry<com.vmware.vsync.data.SyncId, Object>> iterator = cacheData.entrySet().iterator();
      List<MapPair> cachedMapList = new ArrayList<>();

      while (iterator.hasNext()) {
         Map.Entry<com.vmware.vsync.data.SyncId, Object> entry = iterator.next();
         MapPair.Builder cachedMapBuilder = MapPair.newBuilder().setSyncId(convertSyncIdToProto(entry.getKey()));
         // The serialization type is checked for each entry. An empty map with an unsupported type
         // therefore returns an empty list without error.
         if (serializationType == SerializationTypeEnum.BYTE) {
            // Each value is serialized on its own and copied into an immutable ByteString.
            cachedMapList.add(cachedMapBuilder.setValue(ByteString.copyFrom(convertObjectToBytes(entry.getValue()))).build());
         } else {
            // Only BYTE serialization is supported.
            _logger.error("Only byte type serialization  is currently supported for sync-aas");
            // The first entry with an unsupported type stops the conversion, and nothing converted
            // so far is returned.
            throw new RuntimeException("Only byte type serialization  is currently supported for sync-aas");
         }
      }
      // Both counts are equal on success, since every entry is either added or the method throws.
      _logger.info(String.format("Serialize: Converted %s/%s cached data from Map to List", cachedMapList.size(), cacheData.size()));
      return cachedMapList;
   }

   /** Converts  cached data in list format to Map
    *
    * @param cacheDataList
    * @param serializationType
    * @return
    * @throws ClassNotFoundException
    * @throws IOException
    */
   private static Map<com.vmware.vsync.data.SyncId, Object> convertCachedDataFromListToMap(List<MapPair> cacheDataList, SerializationType.SerializationTypeEnum serializationType) throws ClassNotFoundException, IOException {
      // The result is always a new HashMap, and it is empty for an empty list.
      Map<com.vmware.vsync.data.SyncId, Object> dataMap = new HashMap<>();
      com.vmware.vsync.data.SyncId key;
      Object value;
      for (MapPair cacheData : cacheDataList) {
         // An entry whose key has an empty id value gets a null key, which HashMap accepts.
         key = convertSyncIdFromProto(cacheData.getSyncId());
         value = null;
         if (serializationType == SerializationType.SerializationTypeEnum.BYTE) {
            value = convertBytesToObject(cacheData.getValue());
            // Duplicate keys overwrite earlier values. For example, two pairs with the same key
            // give one map entry, and the log then shows 1/2.
            dataMap.put(key, value);
         } else {
            // Only BYTE serialization is supported.
            _logger.error("Only byte type serialization  is currently supported for sync-aas");
            // As in the serialize direction, an unsupported type fails only when at least one pair
            // is present.
            throw new RuntimeException("Only byte type serialization  is currently supported for sync-aas");
         }
      }
      _logger.info(String.format("Deserialize: Converted %s/%s cached data from List to Map", dataMap.size(), cacheDataList.size()));
      return dataMap;
   }

   /** Converts POJO SyncStatusEnum to  Protocol buffer

    * @param statusEnum
    * @return
    */
   public static SyncStatus.SyncStatusEnum convertSyncStatusEnumToProto(SyncProvider.SyncStatus.SyncStatusEnum statusEnum) {
      SyncStatus.SyncStatusEnum result = null;

      // SUCCESS and FAILURE map by name. Any other constant gives null, and a null status throws.
      switch (statusEnum) {
         case SUCCESS: {
            result = SyncStatus.SyncStatusEnum.SUCCESS;
         }
         break;
         case FAILURE: {
            result = SyncStatus.SyncStatusEnum.FAILURE;
         }
         break;
      }
      return result;
   }

   /** Converts Protocol buffer SyncStatusEnum to POJO object
    *
    * @param statusEnum
    * @return
    */
   public static SyncProvider.SyncStatus.SyncStatusEnum convertSyncStatusEnumFromProto(SyncStatus.SyncStatusEnum statusEnum) {
      SyncProvider.SyncStatus.SyncStatusEnum result = null;

      // An UNRECOGNIZED status number gives null, and that null is passed straight into the
      // SyncStatus constructor.
      switch (statusEnum) {
         case SUCCESS: {
            result = SyncProvider.SyncStatus.SyncStatusEnum.SUCCESS;
         }
         break;
         case FAILURE: {
            result = SyncProvider.SyncStatus.SyncStatusEnum.FAILURE;
         }
         break;
      }
      return result;
   }

   /** Converts POJO SyncStatus object to protocol buffer object
    *
    * @param syncStatus
    * @return
    */
   public static SyncStatus convertSyncStatusToProto(SyncProvider.SyncStatus syncStatus) {

      // Each part is optional. A null reason, status or stats leaves the field unset, and it reads
      // back as "", the first enum value, or zeroed stats.
      SyncStatus.Builder protoSyncStatusBuilder = SyncStatus.newBuilder();

      String reason = syncStatus.getReason();
      if (reason != null) {
         protoSyncStatusBuilder.setReason(reason);
      }

      SyncProvider.SyncStatus.SyncStatusEnum syncStatusEnum = syncStatus.getStatus();
      if (syncStatusEnum != null) {
         // The status is set only when it is non-null, because the protobuf builder would throw on
         // null.
         protoSyncStatusBuilder.setStatus(convertSyncStatusEnumToProto(syncStatusEnum));
      }

      SyncProvider.SyncOperationStats stats = syncStatus.getStats();
      if (stats != null) {
         // The stats go through convertSyncOpStatsToProto, which also writes both instants.
         protoSyncStatusBuilder.setOpStats(convertSyncOpStatsToProto(stats));
      }

      return protoSyncStatusBuilder.build();
   }

   /** Converts proto SyncStatus Object to POJO SyncStatus object
    *
    * @param syncStatusProto
    * @return
    */
   public static SyncProvider.SyncStatus convertSyncStatusFromProto(SyncStatus syncStatusProto) {
      // The op stats are converted even when they were never sent. The default message gives zero
      // counts, false for isUpload, and start and end times at the epoch instant.
      SyncProvider.SyncStatus result = new SyncProvider.SyncStatus(convertSyncStatusEnumFromProto(syncStatusProto.getStatus()),
                                                                   syncStatusProto.getReason(), convertSyncOpStatsFromProto(syncStatusProto.getOpStats()));
      return result;
   }

   /** Converts POJO  SyncOperationStats object to protocol buffer object
    *
    * @param opStats
    * @return
    */
   public static SyncOperationStats convertSyncOpStatsToProto(SyncProvider.SyncOperationStats opStats) {

      // A null stats object returns an empty message, where all counts and flags are zero or
      // false.
      SyncOperationStats.Builder protoOpStatsBuilder = SyncOperationStats.newBuilder();
      if (opStats != null) {
         protoOpStatsBuilder.setIsUpload(opStats.getIsUpload())
            .setDownloadChangesApplied(opStats.getDownloadChangesApplied())
            .setDownloadChangesFailed(opStats.getDownloadChangesFailed())
            .setDownloadChangesTotal(opStats.getDownloadChangesTotal())
            .setSyncEndTime(Timestamp.newBuilder().setSeconds(opStats.getSyncEndTime().getEpochSecond())
               .setNanos(opStats.getSyncEndTime().getNano()).build())
            .setSyncStartTime(Timestamp.newBuilder().setSeconds(opStats.getSyncStartTime().getEpochSecond())
               .setNanos(opStats.getSyncStartTime().getNano()).build())
            .setUploadChangesApplied(opStats.getUploadChangesApplied())
            .setUploadChangesFailed(opStats.getUploadChangesFailed())
            .setUploadChangesTotal(opStats.getUploadChangesTotal());
      }
      // buildPartial returns the message without the check for required fields that build() runs.
      return protoOpStatsBuilder.buildPartial();
   }

   /** Converts proto SyncOpStats object to POJO SyncOpStats object
    *
    * @param opStatsProto
    * @return
    */
   public static SyncProvider.SyncOperationStats convertSyncOpStatsFromProto(SyncOperationStats opStatsProto) {
      SyncProvider.SyncOperationStats opStats = new SyncProvider.SyncOperationStats();
      opStats.setIsUpload(opStatsProto.getIsUpload());
      opStats.setDownloadChangesApplied(opStatsProto.getDownloadChangesApplied());
      opStats.setDownloadChangesFailed(opStatsProto.getDownloadChangesFailed());
      opStats.setDownloadChangesTotal(opStatsProto.getDownloadChangesTotal());
      // This reverses the Timestamp mapping. Seconds 1 and nanos 500000000 give an instant 1.5 s
      // after the epoch, and an unset timestamp gives the epoch itself.
      opStats.setSyncEndTime(Instant.ofEpochSecond(opStatsProto.getSyncEndTime().getSeconds(), opStatsProto.getSyncEndTime().getNanos()));
      opStats.setSyncStartTime(Instant.ofEpochSecond(opStatsProto.getSyncStartTime().getSeconds(), opStatsProto.getSyncStartTime().getNanos()));
      opStats.setUploadChangesApplied(opStatsProto.getUploadChangesApplied());
      opStats.setUploadChangesFailed(opStatsProto.getUploadChangesFailed());
      opStats.setUploadChangesTotal(opStatsProto.getUploadChangesTotal());
      return opStats;
   }

   /**
    * Maps the session progress stage to the proto stage enum by name. Any stage not listed falls
    * to UNRECOGNIZED, and a null stage throws on the switch.
    */
   public static SessionInfo.StageEnum convertSessionStageToProto(SessionProgressStage stage) {
      // UNRECOGNIZED is the starting value, so an unmatched stage keeps it without needing the
      // default branch.
      SessionInfo.StageEnum stageProto = SessionInfo.StageEnum.UNRECOGNIZED;
      switch (stage)
      {
         case CHANGE_DETECTION :
            stageProto = SessionInfo.StageEnum.CHANGE_DETECTION;
            break;
         case CHANGE_ENUMERATION :
            stageProto = SessionInfo.StageEnum.CHANGE_ENUMERATION;
            break;
         case CHANGE_APPLICATION :
            stageProto = SessionInfo.StageEnum.CHANGE_APPLICATION;
            break;
         case COMPLETED :
            stageProto = SessionInfo.StageEnum.COMPLETED;
            break;
         default:
            break;
      }
      return stageProto;

   }
}
