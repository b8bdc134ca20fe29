/*
 * Stand-in for the single-sign-on client library: what token a client asks the STS for
 * (lifetime in seconds, delegation).
 */
package com.vmware.vim.sso.client;

public class TokenSpec {
    private final long tokenLifetime;
    private final DelegationSpec delegationSpec;

    private TokenSpec(Builder builder) {
        this.tokenLifetime = builder.tokenLifetime;
        this.delegationSpec = builder.delegationSpec;
    }

    public long getTokenLifetime() {
        return tokenLifetime;
    }

    public DelegationSpec getDelegationSpec() {
        return delegationSpec;
    }

    public static class DelegationSpec {
        private final boolean delegable;
        private final String delegateTo;

        public DelegationSpec(boolean delegable, String delegateTo) {
            this.delegable = delegable;
            // delegateTo is stored but neither StsClient nor StsClientEx puts it in the request
            // form, so the issued token names no delegate, unlike the library, which sends it to
            // the STS.
            this.delegateTo = delegateTo;
        }

        public boolean isDelegable() {
            return delegable;
        }

        public String getDelegateTo() {
            return delegateTo;
        }
    }

    public static class Builder {
        private final long tokenLifetime;
        private DelegationSpec delegationSpec;

        public Builder(long tokenLifetime) {
            this.tokenLifetime = tokenLifetime;
        }

        public Builder delegationSpec(DelegationSpec spec) {
            this.delegationSpec = spec;
            return this;
        }

        public TokenSpec createTokenSpec() {
            return new TokenSpec(this);
        }
    }
}
