package com.vmware.hvc.providers;

/**
 * Keys of the options map handed to the provider constructors.
 */
public class ProviderConstants {

	public static final String replicaTableNameKey = "replicaTableName";

	public static final String itemTableNameKey = "itemTableName";

	public static final String subscribableTableNameKey = "subscribableTableName";
}
