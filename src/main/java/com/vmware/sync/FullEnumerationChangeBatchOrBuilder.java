/*
 * Read-only accessors for a batch of item changes, following protobuf's MessageOrBuilder contract.
 * The batch holds two repeated ItemChange fields (changes and logged conflicts), each exposed as a
 * list, by index, by count and as OrBuilder views. It also carries last-batch and batch-started
 * flags, two work estimates, and optional knowledge sub-messages that are paired with has*
 * presence checks.
 */
package com.vmware.sync;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface FullEnumerationChangeBatchOrBuilder extends
    MessageOrBuilder {

  List<ItemChange>
      getChangesList();

  ItemChange getChanges(int index);

  int getChangesCount();

  List<? extends ItemChangeOrBuilder>
      getChangesOrBuilderList();

  ItemChangeOrBuilder getChangesOrBuilder(
      int index);

  boolean getIsLastBatch();

  int getWorkEstimate();

  int getRemainingWorkEstimate();

  boolean getIsBatchStarted();

  /**
   * Each has* method tells whether its optional sub-message is set; by protobuf convention the
   * matching get* returns the default instance rather than null when it is unset.
   */
  boolean hasMadeWithKnowledge();

  SyncKnowledge getMadeWithKnowledge();

  SyncKnowledgeOrBuilder getMadeWithKnowledgeOrBuilder();

  boolean hasDestinationKnowledge();

  SyncKnowledge getDestinationKnowledge();

  SyncKnowledgeOrBuilder getDestinationKnowledgeOrBuilder();

  List<ItemChange>
      getLoggedConflictsList();

  ItemChange getLoggedConflicts(int index);

  int getLoggedConflictsCount();

  List<? extends ItemChangeOrBuilder>
      getLoggedConflictsOrBuilderList();

  ItemChangeOrBuilder getLoggedConflictsOrBuilder(
      int index);

  boolean hasConflictKnowledge();

  SyncKnowledge getConflictKnowledge();

  SyncKnowledgeOrBuilder getConflictKnowledgeOrBuilder();

  boolean hasForgottenKnowledge();

  ForgottenKnowledge getForgottenKnowledge();

  ForgottenKnowledgeOrBuilder getForgottenKnowledgeOrBuilder();
}
