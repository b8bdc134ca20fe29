/*
 * Read-only accessors of the protobuf change batch message, shared by the message and its builder.
 * They cover the repeated changes and logged conflicts, the batch flags and work estimates, and
 * the made-with, destination, conflict and forgotten knowledge fields.
 */
package com.vmware.sync;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ChangeBatchOrBuilder extends MessageOrBuilder {

   List<ItemChange> getChangesList();

   ItemChange getChanges(int index);

   int getChangesCount();

   List<? extends ItemChangeOrBuilder> getChangesOrBuilderList();

   ItemChangeOrBuilder getChangesOrBuilder(int index);

   boolean getIsLastBatch();

   int getWorkEstimate();

   int getRemainingWorkEstimate();

   boolean getIsBatchStarted();

   /**
    * Presence checks for the singular knowledge fields; under protobuf rules the matching getter
    * returns a default instance when the field is unset.
    */
   boolean hasMadeWithKnowledge();

   SyncKnowledge getMadeWithKnowledge();

   SyncKnowledgeOrBuilder getMadeWithKnowledgeOrBuilder();

   boolean hasDestinationKnowledge();

   SyncKnowledge getDestinationKnowledge();

   SyncKnowledgeOrBuilder getDestinationKnowledgeOrBuilder();

   List<ItemChange> getLoggedConflictsList();

   ItemChange getLoggedConflicts(int index);

   int getLoggedConflictsCount();

   List<? extends ItemChangeOrBuilder> getLoggedConflictsOrBuilderList();

   ItemChangeOrBuilder getLoggedConflictsOrBuilder(int index);

   boolean hasConflictKnowledge();

   SyncKnowledge getConflictKnowledge();

   SyncKnowledgeOrBuilder getConflictKnowledgeOrBuilder();

   boolean hasForgottenKnowledge();

   ForgottenKnowledge getForgottenKnowledge();

   ForgottenKnowledgeOrBuilder getForgottenKnowledgeOrBuilder();
}
