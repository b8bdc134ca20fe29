/*
 * Stand-in for the VMOMI client runtime: the configuration a client is created with.
 */
package com.vmware.vim.vmomi.client.http;

public class HttpClientConfiguration {
    private final HttpConfiguration httpConfiguration = new HttpConfiguration();

    public HttpConfiguration getHttpConfiguration() {
        return httpConfiguration;
    }

    public static class Factory {
        public static HttpClientConfiguration newInstance() {
            return new HttpClientConfiguration();
        }
    }
}
