package com.vmware.hvc.providers;

import com.vmware.vsync.postgresdbmetadatastore.PostgresDbMetadataStore;

import java.util.Properties;

/**
 * Postgres metadata store using the provider's own replica and item table names. A null name
 * keeps the store's default table.
 */
public class CustomDbMetadataStore extends PostgresDbMetadataStore {

	public CustomDbMetadataStore(Properties props, String replicaTableName, String itemTableName) {
		super(props);
		setTableNames(replicaTableName, itemTableName);
	}

	public CustomDbMetadataStore(String dbName, String hostPort, String user, String password,
			String replicaTableName, String itemTableName) {
		super(dbName, hostPort, user, password);
		setTableNames(replicaTableName, itemTableName);
	}

	private void setTableNames(String replicaTableName, String itemTableName) {
		if (replicaTableName != null) {
			this.replicaTableName = replicaTableName;
		}
		if (itemTableName != null) {
			this.itemTableName = itemTableName;
		}
	}
}
