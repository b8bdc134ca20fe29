/*
 * Stand-in for the SSO administration client factory.
 */
package com.vmware.vim.sso.admin.client;

public interface AdminClientFactory {
    AdminClient createAdminClient() throws Exception;
}
