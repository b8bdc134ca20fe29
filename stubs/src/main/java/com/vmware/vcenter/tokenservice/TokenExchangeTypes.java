/*
 * Stand-in for the token exchange service binding: request and answer structures.
 */
package com.vmware.vcenter.tokenservice;

/**
 * Unlike the generated structures, these classes have no Builder, equals, hashCode or toString and
 * expose no structure type.
 */
public interface TokenExchangeTypes {
    final class ExchangeSpec {
        private String grantType;
        private String subjectToken;
        private String subjectTokenType;
        private String requestedTokenType;
        private String audience;

        public String getGrantType() {
            return grantType;
        }

        public void setGrantType(String grantType) {
            this.grantType = grantType;
        }

        public String getSubjectToken() {
            return subjectToken;
        }

        public void setSubjectToken(String subjectToken) {
            this.subjectToken = subjectToken;
        }

        public String getSubjectTokenType() {
            return subjectTokenType;
        }

        public void setSubjectTokenType(String subjectTokenType) {
            this.subjectTokenType = subjectTokenType;
        }

        public String getRequestedTokenType() {
            return requestedTokenType;
        }

        public void setRequestedTokenType(String requestedTokenType) {
            this.requestedTokenType = requestedTokenType;
        }

        public String getAudience() {
            return audience;
        }

        public void setAudience(String audience) {
            this.audience = audience;
        }
    }

    final class Info {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
