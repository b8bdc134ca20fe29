package com.vmware.sync;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class SyncProto {
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_UpdateInfo_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_UpdateInfo_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_DeleteInfo_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_DeleteInfo_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SessionInfo_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SessionInfo_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_DataChunk_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_DataChunk_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_Info_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_Info_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SerializationType_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SerializationType_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ProcessChangeInfo_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ProcessChangeInfo_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ChangeBatchParameters_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ChangeBatchParameters_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ChangeBatchParameters_CachedDataRetriever_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ChangeBatchParameters_CachedDataRetriever_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_MapPair_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_MapPair_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ChangeBatch_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ChangeBatch_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_FullEnumerationChangeBatch_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_FullEnumerationChangeBatch_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ItemChange_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ItemChange_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncId_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncId_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncId_UUID_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncId_UUID_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ItemSyncVersion_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ItemSyncVersion_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncKnowledge_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncKnowledge_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncKnowledge_ItemRangeOverride_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncKnowledge_ItemRangeOverride_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncKnowledge_ItemOverride_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncKnowledge_ItemOverride_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ForgottenKnowledge_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ForgottenKnowledge_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ReplicaKeyMap_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ReplicaKeyMap_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncIdFormatGroup_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncIdFormatGroup_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncIdFormatGroup_SyncIdFormat_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncIdFormatGroup_SyncIdFormat_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ClockVector_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ClockVector_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ClockVector_ClockVectorElement_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ClockVector_ClockVectorElement_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncConfigInfo_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncConfigInfo_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncBatchParameters_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncBatchParameters_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncProviderConfiguration_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncProviderConfiguration_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_CollisionConflictResolutionPolicy_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_CollisionConflictResolutionPolicy_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ConflictResolutionPolicy_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ConflictResolutionPolicy_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncStatus_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncStatus_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_SyncOperationStats_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_SyncOperationStats_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor internal_static_sync_ResultChunk_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sync_ResultChunk_fieldAccessorTable;
	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

	static {
		String[] descriptorData = { "\n\nSync.proto\u0012\u0004sync\u001a\u001bgoogle/protobuf/empty.proto\u001a\u001fgoogle/protobuf/times"
				+ "tamp.proto\"L\n\nUpdateInfo\u0012\u000f\n\u0007item_id\u0018\u0001 \u0001(\t\u0012\u0011\n\t"
				+ "tickCount\u0018\u0002 \u0001(\u0003\u0012\u001a\n\u0012toggleDeleteStatus\u0018\u0003 \u0001"
				+ "(\b\")\n\nDeleteInfo\u0012\u001b\n\u0013domainIdToBeDeleted\u0018\u0001 \u0001(\t\"\u00A7\u0002"
				+ "\n\u000bSessionInfo\u0012\u0011\n\tsessionId\u0018\u0001 \u0001(\t\u0012*\n\u0005stage\u0018"
				+ "\u0002 \u0001(\u000e2\u001B.sync.SessionInfo.StageEnum\u0012$\n\nsyncStatus\u0018\u0003 \u0001"
				+ "(\u000b2\u0010.sync.SyncStatus\u0012-\n\ttimestamp\u0018\u0004 \u0001(\u000b2\u001A.goo"
				+ "gle.protobuf.Timestamp\"\u0083\u0001\n\tStageEnum\u0012\b\n\u0004NONE\u0010\u0000\u0012\u0014\n"
				+ "\u0010CHANGE_DETECTION\u0010\u0001\u0012\u0016\n\u0012CHANGE_ENUMERATION\u0010\u0002\u0012\u0016"
				+ "\n\u0012CHANGE_APPLICATION\u0010\u0003\u0012\r\n\tCOMPLETED\u0010\u0004\u0012\n\n\u0006FAILE"
				+ "D\u0010\u0005\u0012\u000B\n\u0007WAITING\u0010\u0006\"\u0019\n\tDataChunk\u0012\f\n\u0004d"
				+ "ata\u0018\u0001 \u0001(\f\"a\n\u0004Info\u0012\u000B\n\u0003url\u0018\u0001 \u0001(\t\u0012\u0011"
				+ "\n\treplicaId\u0018\u0002 \u0001(\t\u0012\u001E\n\u0016runMetadataMaintenance\u0018\u0003 \u0001"
				+ "(\b\u0012\u0019\n\u0011isFullEnumeration\u0018\u0004 \u0001(\b\"6\n\u0011SerializationTyp"
				+ "e\"!\n\u0015SerializationTypeEnum\u0012\b\n\u0004BYTE\u0010\u0000\"\u00AA\u0002\n\u0011Proc"
				+ "essChangeInfo\u0012&\n\u000bchangeBatch\u0018\u0001 \u0001(\u000b2\u0011.sync.Chang"
				+ "eBatch\u0012\u0010\n\bendpoint\u0018\u0002 \u0001(\t\u0012 \n\tcacheData\u0018\u0003 \u0003(\u000b"
				+ "2\r.sync.MapPair\u0012D\n\u001afullEnumerationC"
				+ "hangeBatch\u0018\u0004 \u0001(\u000b2 .sync.FullEnumerationChangeBatch\u0012)\n\u0007opSt"
				+ "ats\u0018\u0005 \u0001(\u000b2\u0018.sync.SyncOperationStats\u0012H\n\u0011serializatio"
				+ "nType\u0018\u0006 \u0001(\u000e2-.sync.SerializationType.SerializationTypeEnum\"\u00C9\u0002"
				+ "\n\u0015ChangeBatchParameters\u0012&\n\u000bchangeBatch\u0018\u0001 \u0001(\u000b2\u0011."
				+ "sync.ChangeBatch\u0012L\n\u0013cachedData"
				+ "Retriever\u0018\u0002 \u0001(\u000b2/.sync.ChangeBatchParameters.CachedDataRetriever\u001A"
				+ "\u00B9\u0001\n\u0013CachedDataRetriever\u0012\u001A\n\u0003map\u0018\u0001 \u0003(\u000b"
				+ "2\r.sync.MapPair\u0012.\n\rsyncIdFormats\u0018\u0002 \u0001(\u000b2\u0017.s"
				+ "ync.SyncIdFormatGroup\u0012\f\n\u0004type\u0018\u0003 \u0001(\t\u0012H\n\u0011seriali"
				+ "zationType\u0018\u0004 \u0001(\u000e2-.sync.SerializationType.SerializationTypeEnum\"6\n\u0007"
				+ "MapPair\u0012\u001C\n\u0006syncId\u0018\u0001 \u0001(\u000b2\f.sync.SyncId\u0012\r\n\u0005value\u0018\u0002"
				+ " \u0001(\f\"\u0086\u0003\n\u000bChangeBatch\u0012!\n\u0007changes\u0018\u0001 \u0003(\u000b2"
				+ "\u0010.sync.ItemChange\u0012\u0013\n\u000bisLastBatch\u0018\u0002 \u0001(\b\u0012\u0014\n\fworkE"
				+ "stimate\u0018\u0003 \u0001(\u0005\u0012\u001D\n\u0015remainingWorkEstimate\u0018\u0004 \u0001"
				+ "(\u0005\u0012\u0016\n\u000eisBatchStarted\u0018\u0005 \u0001(\b\u0012.\n\u0011madeWithKnowl"
				+ "edge\u0018\u0006 \u0001(\u000b2\u0013.sync.SyncKnowledge\u00121\n\u0014destinationKnowledg"
				+ "e\u0018\u0007 \u0001(\u000b2\u0013.sync.SyncKnowledge\u0012)\n\u000floggedConflicts\u0018\b \u0003("
				+ "\u000b2\u0010.sync.ItemChange\u0012.\n\u0011conf"
				+ "lictKnowledge\u0018\t \u0001(\u000b2\u0013.sync.SyncKnowledge\u00124\n\u0012forgottenKn"
				+ "owledge\u0018\n \u0001(\u000b2\u0018.sync.ForgottenKnowledge\"\u0095\u0003\n\u001AFullEnume"
				+ "rationChangeBatch\u0012!\n\u0007changes\u0018\u0001 \u0003(\u000b2\u0010.sync.ItemChan"
				+ "ge\u0012\u0013\n\u000bisLastBatch\u0018\u0002 \u0001(\b\u0012\u0014\n\fworkEstimate\u0018\u0003"
				+ " \u0001(\u0005\u0012\u001D\n\u0015remainingWorkEstimate\u0018\u0004 \u0001(\u0005\u0012\u0016\n"
				+ "\u000eisBatchStarted\u0018\u0005 \u0001(\b\u0012.\n\u0011madeWithKnowledge\u0018\u0006 \u0001("
				+ "\u000b2\u0013.sync.SyncKnowledge\u00121\n\u0014destinatio"
				+ "nKnowledge\u0018\u0007 \u0001(\u000b2\u0013.sync.SyncKnowledge\u0012)\n\u000flogge"
				+ "dConflicts\u0018\b \u0003(\u000b2\u0010.sync.ItemChange\u0012.\n\u0011conflictKnowledg"
				+ "e\u0018\t \u0001(\u000b2\u0013.sync.SyncKnowledge\u00124\n\u0012forgottenKnowledge\u0018\n "
				+ "\u0001(\u000b2\u0018.sync.ForgottenKnowledge\"\u00A1\u0003\n\nItemChange\u0012\u001F\n\t"
				+ "replicaId\u0018\u0001 \u0001(\u000b2\f.sync.SyncId\u0012\u001C\n\u0006itemId\u0018\u0002 \u0001(\u000b"
				+ "2\f.sync.SyncId\u0012\u001E\n\bwinnerId\u0018\u0003 \u0001(\u000b2\f.sync.SyncId\u0012,\n"
				+ "\rcreateVersion\u0018\u0004 \u0001(\u000b2\u0015."
				+ "sync.ItemSyncVersion\u0012,\n\rchangeVersion\u0018\u0005 \u0001(\u000b2\u0015.sync.ItemSy"
				+ "ncVersion\u0012/\n\nchangekind\u0018\u0006 \u0001(\u000e2\u001B.sync.ItemChange.ChangeKin"
				+ "d\u0012\u0014\n\fworkEstimate\u0018\u0007 \u0001(\u0005\u0012-\n\u0010learnedKnowledge\u0018\b \u0001"
				+ "(\u000b2\u0013.sync.SyncKnowledge\u0012.\n\u0011madeWithKnowledge\u0018\t \u0001(\u000b2"
				+ "\u0013.sync.SyncKnowledge\"2\n\nChangeKind\u0012\u000B\n\u0007DELETED\u0010\u0000\u0012\n\n\u0006UPD"
				+ "ATE\u0010\u0001\u0012\u000B\n\u0007UNKNOWN\u0010\u0002\"\\\n\u0006SyncId\u0012\u001D\n\u0002i"
				+ "d\u0018\u0001 \u0001(\u000b2\u0011.sync.SyncId.UUID\u0012\u000E\n\u0006prefix\u0018\u0002 \u0001"
				+ "(\u0003\u0012\f\n\u0004type\u0018\u0003 \u0001(\t\u001A\u0015\n\u0004UUID\u0012\r\n\u0005value\u0018"
				+ "\u0001 \u0001(\t\"E\n\u000fItemSyncVersion\u0012\u0011\n\ttickCount\u0018\u0001 \u0001(\u0003\u0012"
				+ "\u001F\n\treplicaId\u0018\u0002 \u0001(\u000b2\f.sync.SyncId\"\u00FC\u0002\n\rSyncKnowledge\u0012"
				+ "*\n\rreplicaKeyMap\u0018\u0001 \u0001(\u000b2\u0013.sync.ReplicaKeyMap\u0012+\n\u0010s"
				+ "copeClockVector\u0018\u0002 \u0001(\u000b2\u0011.sync.ClockVector\u0012=\n\u000erangeExceptio"
				+ "n\u0018\u0003 \u0003(\u000b2%.sync.Sy"
				+ "ncKnowledge.ItemRangeOverride\u0012>\n\u0014singleItemExceptions\u0018\u0004 \u0003(\u000b2 .sync"
				+ ".SyncKnowledge.ItemOverride\u0012\f\n\u0004type\u0018\u0005 \u0001(\t\u001AW\n\u0011ItemR"
				+ "angeOverride\u0012 \n\nlowerBound\u0018\u0001 \u0001(\u000b2\f.sync.SyncId"
				+ "\u0012 \n\nupperBound\u0018\u0002 \u0001(\u000b2\f.sync.SyncId\u001A,\n\fItemOverride\u0012\u001C"
				+ "\n\u0006itemId\u0018\u0001 \u0001(\u000b2\f.sync.SyncId\"m\n\u0012ForgottenKnowledge\u0012"
				+ "*\n\rreplicaKeyMap\u0018\u0001 \u0001(\u000b2\u0013.sync.ReplicaKeyMap\u0012+\n\u0010"
				+ "scopeClockVector\u0018\u0002 \u0001(\u000b2\u0011.sync.ClockVector\"`\n\rReplicaKeyMap\u0012"
				+ "\u001F\n\tsyncIdMap\u0018\u0001 \u0003(\u000b2\f.sync.SyncId\u0012.\n\rsyncIdFormats\u0018\u0002"
				+ " \u0001(\u000b2\u0017.sync.SyncIdFormatGroup\"\u00CF\u0001\n\u0011SyncIdFormatGroup\u0012="
				+ "\n\u000FreplicaIdFormat\u0018\u0001 \u0001(\u000B2$.sync.SyncIdFormatGroup.Sy"
				+ "ncIdFormat\u0012:\n\fitemIdFormat\u0018\u0002 \u0001(\u000B2$.sync.SyncIdFormatGroup"
				+ ".SyncIdFormat\u001A?\n\fSyncIdFormat\u0012\u0018\n\u0010isVariableLength\u0018\u0001 "
				+ "\u0001(\b\u0012\u0015\n\rlengthInBytes\u0018\u0002 \u0001(\u0005\"\u008C\u0001\n\u000BClockVec"
				+ "tor\u0012@\n\u0012clockVectorElement\u0018\u0001 \u0003(\u000b2$.sync.ClockVector.Clock"
				+ "VectorElement\u001A;\n\u0012ClockVectorElement\u0012\u0012\n\nreplicaKey\u0018\u0001 \u0001(\u0005"
				+ "\u0012\u0011\n\ttickCount\u0018\u0002 \u0001(\u0003\"\u00C0\u0001\n\u000ESyncConfigInfo\u00126\n\u0013sy"
				+ "ncBatchParameters\u0018\u0001 \u0001(\u000b2\u0019"
				+ ".sync.SyncBatchParameters\u00122\n\u0011syncIdFromatGroup\u0018\u0002 \u0001(\u000b2\u0017.syn"
				+ "c.SyncIdFormatGroup\u0012B\n\u0019syncProviderConfi"
				+ "guration\u0018\u0003 \u0001(\u000b2\u001F.sync.SyncProviderConfiguration\"P\n\u0013SyncBa"
				+ "tchParameters\u0012&\n\tknowledge\u0018\u0001 \u0001(\u000b2\u0013.sync.Sync"
				+ "Knowledge\u0012\u0011\n\tbatchSize\u0018\u0002 \u0001(\u0005\"\u00F4\u0001\n\u0019SyncProvid"
				+ "erConfiguration\u0012x\n!collisionConflictR"
				+ "esolutionPolicy\u0018\u0001 \u0001(\u000e2M.sync.CollisionConflictResolutionPolicy.Collis"
				+ "ionConflictResolutionPolicyEnum\u0012]\n\u0018conflictResolutionPolicy\u0018\u0002 \u0001(\u000e2;.sy"
				+ "nc.ConflictResolutionPolicy.ConflictResolutionPolicyEnum\"\u00C3\u0001\n!" + "CollisionC"
				+ "onflictResolutionPolicy\"\u009D\u0001\n%CollisionConflictResolutionPolicyEnum\u0012\u0017"
				+ "\n\u0013APPLICATION_DEFINED\u0010\u0000\u0012\u0014\n\u0010DESTINATION_WINS\u0010\u0001\u0012\u000F\n"
				+ "\u000BSOURCE_WINS\u0010\u0002\u0012\t\n\u0005MERGE\u0010\u0003\u0012\u0011\n\rRENAME_SOURCE\u0010\u0004\u0012\u0016\n\u0012RENA"
				+ "ME_DESTINATION\u0010\u0005\"z\n\u0018ConflictResolutionPolicy\"^\n\u001CConflictResolution"
				+ "PolicyEnum\u0012\u0017\n\u0013APPLICATION_DEFINED\u0010\u0000\u0012\u0014\n\u0010"
				+ "DESTINATION_WINS\u0010\u0001\u0012\u000F\n\u000BSOURCE_WINS\u0010\u0002\"\u00B5\u0001\n\nSyncS"
				+ "tatus\u0012/\n\u0006status\u0018\u0001 \u0001(\u000e2\u001F.sync.SyncStatus.SyncStatusEn"
				+ "um\u0012\u000E\n\u0006reason\u0018\u0002 \u0001(\t\u0012)\n\u0007opStats\u0018\u0003 \u0001(\u000b2"
				+ "\u0018.sync.SyncOperationStats\";\n\u000ESyncStatusEnum\u0012\u000F\n\u000BNOT_STA"
				+ "RTED\u0010\u0000\u0012\u000B\n\u0007SUCCESS\u0010\u0001\u0012\u000B\n\u0007FAILURE\u0010\u0002\"\u00BE\u0002\n\u0012"
				+ "SyncOperationStats\u0012\u0010\n\bisUpload\u0018\u0001 \u0001(\b\u0012\u001E\n\u0016downloadChanges"
				+ "Applied\u0018\u0002 \u0001(\u0005\u0012\u001D\n\u0015downloadChangesFailed\u0018\u0003 \u0001(\u0005"
				+ "\u0012\u001C\n\u0014downloadChangesTotal\u0018\u0004 \u0001(\u0005\u00121\n\rsyncStartTime\u0018\u0005"
				+ " \u0001(\u000b2\u001A.google.protobuf.Timestamp\u0012/\n\u000bsyncEndTime\u0018\u0006"
				+ " \u0001(\u000b2\u001A.google.protobuf.Timestamp\u0012\u001C\n\u0014uploadChangesApplied\u0018\u0007 \u0001"
				+ "(\u0005\u0012\u001B\n\u0013uploadChangesFailed\u0018\b \u0001(\u0005\u0012\u001A\n\u0012uploadChangesTotal\u0018"
				+ "\t \u0001(\u0005\"C\n\u000BResultChunk\u0012&\n\nsyncStatus\u0018\u0001 \u0001(\u000b2\u0010"
				+ ".sync.SyncStatusH\u0000B\f\n\ntest_oneof2\u00F7\u0005\n\bSyncable\u0012/\n\finitiateSync"
				+ "\u0012\n.sync.Info\u001A\u000f.sync.DataChunk\"\u00000\u0001\u00125\n\u000bgetSyncInfo\u0012\u0011.sy"
				+ "nc.SessionInfo\u001A\u000f.sync.DataChunk\"\u00000\u0001\u00128\n\u000egetChange"
				+ "Batch\u0012\u000F.sync.DataChunk\u001A\u000F.sync.DataChunk\"\0(\u00010\u0001\u0012G\n"
				+ "\u001dgetFullEnumerationChangeBatch\u0012\u000F.sync.DataChunk\u001A\u000F.sync.DataChunk\""
				+ "\0(\u00010\u0001\u0012>\n\u0012processChangeBatch\u0012\u000F.sync.DataChunk\u001A\u0011.sync.Resu"
				+ "ltChunk\"\0(\u00010\u0001\u0012M\n!processFullEnumerationChangeBatch\u0012\u000F.sy"
				+ "nc.DataChunk\u001A\u0011.sync.ResultChunk\"\0(\u00010\u0001\u0012;\n\fbeginSession"
				+ "\u0012\u0011.sync.SessionInfo\u001A\u0016.google.protobuf.Empty\"\0\u00129\n\nendSession"
				+ "\u0012\u0011.sync.SessionInfo\u001A\u0016.google.protobuf.Empty\"\0\u00124\n\u0006delete"
				+ "\u0012\u0010.sync.DeleteInfo\u001A\u0016.google.protobuf.Empty\"\0\u0012F\n\u0012updateAllTic"
				+ "kCount\u0012\u0016.google.protobuf.Empty\u001A\u0016.google.protobuf.Empty\"\0\u0012@\n\u0012u"
				+ "pdateOneTickCount\u0012\u0010.sync.UpdateInfo\u001A\u0016.google.protobuf.Empty\"\0\u00129\n\u0005r"
				+ "eset\u0012\u0016.google.protobuf.Empty\u001A\u0016.google.protobuf.Empty\"\0B#\n\u000Fcom"
				+ ".vmware.syncB\tSyncProtoP\u0001\u00A2\u0002\u0002SPb\u0006proto3" };

		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				return null;
			}
		};

		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { com.google.protobuf.EmptyProto.getDescriptor(),
						com.google.protobuf.TimestampProto.getDescriptor(), }, assigner);
		internal_static_sync_UpdateInfo_descriptor = getDescriptor().getMessageTypes().get(0);
		internal_static_sync_UpdateInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_UpdateInfo_descriptor,
				new String[] { "ItemId", "TickCount", "ToggleDeleteStatus", });
		internal_static_sync_DeleteInfo_descriptor = getDescriptor().getMessageTypes().get(1);
		internal_static_sync_DeleteInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_DeleteInfo_descriptor, new String[] { "DomainIdToBeDeleted", });
		internal_static_sync_SessionInfo_descriptor = getDescriptor().getMessageTypes().get(2);
		internal_static_sync_SessionInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SessionInfo_descriptor,
				new String[] { "SessionId", "Stage", "SyncStatus", "Timestamp", });
		internal_static_sync_DataChunk_descriptor = getDescriptor().getMessageTypes().get(3);
		internal_static_sync_DataChunk_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_DataChunk_descriptor, new String[] { "Data", });
		internal_static_sync_Info_descriptor = getDescriptor().getMessageTypes().get(4);
		internal_static_sync_Info_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_Info_descriptor,
				new String[] { "Url", "ReplicaId", "RunMetadataMaintenance", "IsFullEnumeration", });
		internal_static_sync_SerializationType_descriptor = getDescriptor().getMessageTypes().get(5);
		internal_static_sync_SerializationType_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SerializationType_descriptor, new String[] {});
		internal_static_sync_ProcessChangeInfo_descriptor = getDescriptor().getMessageTypes().get(6);
		internal_static_sync_ProcessChangeInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ProcessChangeInfo_descriptor, new String[] { "ChangeBatch", "Endpoint",
						"CacheData", "FullEnumerationChangeBatch", "OpStats", "SerializationType", });
		internal_static_sync_ChangeBatchParameters_descriptor = getDescriptor().getMessageTypes().get(7);
		internal_static_sync_ChangeBatchParameters_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ChangeBatchParameters_descriptor,
				new String[] { "ChangeBatch", "CachedDataRetriever", });
		internal_static_sync_ChangeBatchParameters_CachedDataRetriever_descriptor = (com.google.protobuf.Descriptors.Descriptor) internal_static_sync_ChangeBatchParameters_descriptor
				.getNestedTypes().get(0);
		internal_static_sync_ChangeBatchParameters_CachedDataRetriever_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ChangeBatchParameters_CachedDataRetriever_descriptor,
				new String[] { "Map", "SyncIdFormats", "Type", "SerializationType", });
		internal_static_sync_MapPair_descriptor = getDescriptor().getMessageTypes().get(8);
		internal_static_sync_MapPair_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_MapPair_descriptor, new String[] { "SyncId", "Value", });
		internal_static_sync_ChangeBatch_descriptor = getDescriptor().getMessageTypes().get(9);
		internal_static_sync_ChangeBatch_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ChangeBatch_descriptor, new String[] { "Changes", "IsLastBatch", "WorkEstimate",
						"RemainingWorkEstimate", "IsBatchStarted", "MadeWithKnowledge", "DestinationKnowledge",
						"LoggedConflicts", "ConflictKnowledge", "ForgottenKnowledge", });
		internal_static_sync_FullEnumerationChangeBatch_descriptor = getDescriptor().getMessageTypes().get(10);
		internal_static_sync_FullEnumerationChangeBatch_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_FullEnumerationChangeBatch_descriptor, new String[] { "Changes", "IsLastBatch",
						"WorkEstimate", "RemainingWorkEstimate", "IsBatchStarted", "MadeWithKnowledge",
						"DestinationKnowledge", "LoggedConflicts", "ConflictKnowledge", "ForgottenKnowledge", });
		internal_static_sync_ItemChange_descriptor = getDescriptor().getMessageTypes().get(11);
		internal_static_sync_ItemChange_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ItemChange_descriptor,
				new String[] { "ReplicaId", "ItemId", "WinnerId", "CreateVersion", "ChangeVersion", "Changekind",
						"WorkEstimate", "LearnedKnowledge", "MadeWithKnowledge", });
		internal_static_sync_SyncId_descriptor = getDescriptor().getMessageTypes().get(12);
		internal_static_sync_SyncId_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncId_descriptor, new String[] { "Id", "Prefix", "Type", });
		internal_static_sync_SyncId_UUID_descriptor = (com.google.protobuf.Descriptors.Descriptor) internal_static_sync_SyncId_descriptor
				.getNestedTypes().get(0);
		internal_static_sync_SyncId_UUID_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncId_UUID_descriptor, new String[] { "Value", });
		internal_static_sync_ItemSyncVersion_descriptor = getDescriptor().getMessageTypes().get(13);
		internal_static_sync_ItemSyncVersion_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ItemSyncVersion_descriptor, new String[] { "TickCount", "ReplicaId", });
		internal_static_sync_SyncKnowledge_descriptor = getDescriptor().getMessageTypes().get(14);
		internal_static_sync_SyncKnowledge_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncKnowledge_descriptor,
				new String[] { "ReplicaKeyMap", "ScopeClockVector", "RangeException", "SingleItemExceptions", "Type", });
		internal_static_sync_SyncKnowledge_ItemRangeOverride_descriptor = (com.google.protobuf.Descriptors.Descriptor) internal_static_sync_SyncKnowledge_descriptor
				.getNestedTypes().get(0);
		internal_static_sync_SyncKnowledge_ItemRangeOverride_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncKnowledge_ItemRangeOverride_descriptor,
				new String[] { "LowerBound", "UpperBound", });
		internal_static_sync_SyncKnowledge_ItemOverride_descriptor = (com.google.protobuf.Descriptors.Descriptor) internal_static_sync_SyncKnowledge_descriptor
				.getNestedTypes().get(1);
		internal_static_sync_SyncKnowledge_ItemOverride_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncKnowledge_ItemOverride_descriptor, new String[] { "ItemId", });
		internal_static_sync_ForgottenKnowledge_descriptor = getDescriptor().getMessageTypes().get(15);
		internal_static_sync_ForgottenKnowledge_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ForgottenKnowledge_descriptor, new String[] { "ReplicaKeyMap", "ScopeClockVector", });
		internal_static_sync_ReplicaKeyMap_descriptor = getDescriptor().getMessageTypes().get(16);
		internal_static_sync_ReplicaKeyMap_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ReplicaKeyMap_descriptor, new String[] { "SyncIdMap", "SyncIdFormats", });
		internal_static_sync_SyncIdFormatGroup_descriptor = getDescriptor().getMessageTypes().get(17);
		internal_static_sync_SyncIdFormatGroup_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncIdFormatGroup_descriptor, new String[] { "ReplicaIdFormat", "ItemIdFormat", });
		internal_static_sync_SyncIdFormatGroup_SyncIdFormat_descriptor = (com.google.protobuf.Descriptors.Descriptor) internal_static_sync_SyncIdFormatGroup_descriptor
				.getNestedTypes().get(0);
		internal_static_sync_SyncIdFormatGroup_SyncIdFormat_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncIdFormatGroup_SyncIdFormat_descriptor,
				new String[] { "IsVariableLength", "LengthInBytes", });
		internal_static_sync_ClockVector_descriptor = getDescriptor().getMessageTypes().get(18);
		internal_static_sync_ClockVector_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ClockVector_descriptor, new String[] { "ClockVectorElement", });
		internal_static_sync_ClockVector_ClockVectorElement_descriptor = (com.google.protobuf.Descriptors.Descriptor) internal_static_sync_ClockVector_descriptor
				.getNestedTypes().get(0);
		internal_static_sync_ClockVector_ClockVectorElement_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ClockVector_ClockVectorElement_descriptor, new String[] { "ReplicaKey", "TickCount", });
		internal_static_sync_SyncConfigInfo_descriptor = getDescriptor().getMessageTypes().get(19);
		internal_static_sync_SyncConfigInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncConfigInfo_descriptor,
				new String[] { "SyncBatchParameters", "SyncIdFromatGroup", "SyncProviderConfiguration", });
		internal_static_sync_SyncBatchParameters_descriptor = getDescriptor().getMessageTypes().get(20);
		internal_static_sync_SyncBatchParameters_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncBatchParameters_descriptor, new String[] { "Knowledge", "BatchSize", });
		internal_static_sync_SyncProviderConfiguration_descriptor = getDescriptor().getMessageTypes().get(21);
		internal_static_sync_SyncProviderConfiguration_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncProviderConfiguration_descriptor,
				new String[] { "CollisionConflictResolutionPolicy", "ConflictResolutionPolicy", });
		internal_static_sync_CollisionConflictResolutionPolicy_descriptor = getDescriptor().getMessageTypes().get(22);
		internal_static_sync_CollisionConflictResolutionPolicy_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_CollisionConflictResolutionPolicy_descriptor, new String[] {});
		internal_static_sync_ConflictResolutionPolicy_descriptor = getDescriptor().getMessageTypes().get(23);
		internal_static_sync_ConflictResolutionPolicy_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ConflictResolutionPolicy_descriptor, new String[] {});
		internal_static_sync_SyncStatus_descriptor = getDescriptor().getMessageTypes().get(24);
		internal_static_sync_SyncStatus_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncStatus_descriptor, new String[] { "Status", "Reason", "OpStats", });
		internal_static_sync_SyncOperationStats_descriptor = getDescriptor().getMessageTypes().get(25);
		internal_static_sync_SyncOperationStats_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_SyncOperationStats_descriptor,
				new String[] { "IsUpload", "DownloadChangesApplied", "DownloadChangesFailed", "DownloadChangesTotal",
						"SyncStartTime", "SyncEndTime", "UploadChangesApplied", "UploadChangesFailed",
						"UploadChangesTotal", });
		internal_static_sync_ResultChunk_descriptor = getDescriptor().getMessageTypes().get(26);
		internal_static_sync_ResultChunk_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_sync_ResultChunk_descriptor, new String[] { "SyncStatus", "TestOneof", });
		com.google.protobuf.EmptyProto.getDescriptor();
		com.google.protobuf.TimestampProto.getDescriptor();
	}

	private SyncProto() {
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

}
