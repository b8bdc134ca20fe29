package com.vmware.sync.interceptors;

import com.vmware.sync.Constants;
import com.vmware.vim.binding.server.lookup.ServiceRegistration;
import com.vmware.vim.sso.client.SamlToken;

import io.grpc.CallCredentials;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

import java.net.URI;
import java.util.Base64;
import java.util.concurrent.Executor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Call credentials to get a token from STS and pass it as JWT along with the request.
 * For local methods the token is acquired by certificate using the given keyStore.
 * Otherwise the token is acquired by external token (federation).
 */
public class TokenCallCredentials extends CallCredentials {

   private static final Log _logger = LogFactory.getLog(TokenCallCredentials.class);
   private String _solutionUser;
   private String _keyStore;
   private String _jwt;

   protected String _targetServerDomainId;
   protected String []_ssoEps;
   private boolean overrideIsLocalMethod = false;
   private boolean overrideValue = false;

   /**
    * All fields stay unset, so getToken can only find endpoints through the local lookup for local
    * methods, with a null keystore.
    */
   public TokenCallCredentials() {
      _logger.info("Empty");
   }

   /**
    * Constructor for the call credentials.
    *
    * @param solutionUser = non-null, if the local token needs to be fetched; else null
    * @param keyStore = keyStore used when acquiring the token
    * @param domainId = non-null, if the request needs to be delegated to a VC with the corresponding domain id; else null
    * @param ssoEps contains SSO and STS endpoint of the foreign VC. If unknown, this value will be null and lookup
    *               will happen to discover this value.
    */
   public TokenCallCredentials(String solutionUser, String keyStore, String domainId, String [] ssoEps) {
      _logger.info("Use credentials for solutionUser: " + solutionUser + ", keystore: " + keyStore + "domain id " + domainId);
      _solutionUser = solutionUser;
      _keyStore = keyStore;
      _targetServerDomainId = domainId;
      _ssoEps = ssoEps;
   }

   /**
    * Can also create a token credential for a short lived session
    * @param jwt jwt token to be passed along
    */
   public TokenCallCredentials(String jwt) {
      _logger.info("Use input jwt for short lived session");
      _jwt = jwt;
   }

   /**
    * Instead of calculating if the grpc method to be invoked is local or remote, provide a mechanism for the
    * client to override it and choose what token acquisition to be done local or remote
    * @param overrideIsLocalMethod true is used to override the value
    * @param overrideValue the value override to be used if overriden. this has higher preference compared to
    *                      calculated 'isLocalMethod' that is set to by default
    * @param _ssoEps SSO and STS endpoints to acquire the token from
    * @param keyStore keyStore used when acquiring the token
    */
   public TokenCallCredentials(boolean overrideIsLocalMethod, boolean overrideValue, String []_ssoEps, String keyStore ){
      // No solution user, domain id or fixed jwt is set, so tokens always come from the given
      // endpoints.
      this.overrideIsLocalMethod = overrideIsLocalMethod;
      this.overrideValue = overrideValue;
      this._ssoEps = _ssoEps;
      this._keyStore = keyStore;
   }


   /**
    * get the JWT token to be passed along with the request
    */
   @Override
   public void applyRequestMetadata(
           RequestInfo requestInfo, Executor executor, MetadataApplier applier) {
      MethodDescriptor<?, ?> method = requestInfo.getMethodDescriptor();
      _logger.info("Setting call credentials with the token for method " + method.getFullMethodName());
      executor.execute(() -> {
         Metadata headers = new Metadata();
         // An explicit override wins over detection from the method descriptor.
         boolean applyIsLocalMethod = overrideIsLocalMethod ? overrideValue :
                 AuthnUtils.isLocalMethod(method);
         _logger.debug("Applying isLocalMethod " + applyIsLocalMethod);
         // A jwt given to the single-argument constructor is sent as is and no token is acquired.
         String token = (_jwt != null) ? _jwt : getToken(applyIsLocalMethod);
         // If no token could be obtained, the call still goes out, just without the jwt header.
         if (token != null) {
            headers.put(Constants.jwtTokenMetadataKey, token);
         }
         // apply is called on every path, so the call is never left waiting for credentials.
         applier.apply(headers);
      });
   }

   @Override
   public void thisUsesUnstableApi() {
   }


   /**
    *
    * If local, use certificate.
    * If remote, use federation.
    * The acquired SAML token is exchanged for a JWT token which is returned.
    *
    *
    * @param isLocalMethod By default the assumption is that applying token credentials when issuing
    *                      grpc calls is applied *only* when issuing calls to local server. isLocalMethod
    *                      Can be used to dynamically override this value in scenarios when this assumption
    *                      is not true - e.g. using WithCallCredentials for issuing calls to *all* methods
    *                      remote
    * @return the JWT token, or null if it could not be acquired
    */
   protected String getToken(boolean isLocalMethod) {

      try {
         URI sso = null;
         URI sts = null;
         System.out.println("TokenCallCredentials::getToken isLocalMethod: " + isLocalMethod);

         // Endpoint precedence: explicit endpoints, then lookup by target domain id, then local
         // lookup for local methods. A remote method with neither endpoints nor a domain id gets
         // no token.
         if (_ssoEps != null) {
            sso = URI.create(_ssoEps[0]);
            sts = URI.create(_ssoEps[1]);
         }
         else if (_ssoEps == null && _targetServerDomainId != null ) {
            _logger.info("Target domainId set , attempting to get SSO eps from local LS for domainId " + _targetServerDomainId);
            ServiceRegistration.Endpoint[] epsTarget = AuthnUtils.getTargetSSOEndpoints(_targetServerDomainId);
            // Lookup results are used only when exactly two endpoints come back. A null entry
            // leaves its URI null, and no token is fetched.
            if (epsTarget != null && epsTarget.length ==2) {
               sso = (epsTarget[0]== null) ? null : epsTarget[0].url;
               sts = (epsTarget[1]== null) ? null : epsTarget[1].url;

            }
         }
         else if ( _ssoEps == null && isLocalMethod) {
            ServiceRegistration.Endpoint[] endpoints = AuthnUtils.getLocalSSOEndpoints();
            if (endpoints != null && endpoints.length == 2) {
               sso = (endpoints[0] == null) ? null : endpoints[0].getUrl();
               sts = (endpoints[1] == null) ? null : endpoints[1].getUrl();
            }
         }

         if (sso != null && sts != null) {
            SamlToken targetToken;
            _logger.debug("Getting token from sts " + sts);
            // Local methods authenticate with the certificate from the keystore. Other methods use
            // an external token for federation.
            if (isLocalMethod) {
               targetToken = AuthnUtils.acquireTokenByCertificate(sso, sts, _keyStore);
            } else {
               System.out.println("TokenCallCredentials::getToken Getting token using ATBET *** "  + sts);
               _logger.debug("Getting token using ATBET ***");
               targetToken = AuthnUtils.acquireTokenByExternalToken(sso, sts, _keyStore);
            }

            // The SAML XML is Base64-encoded before the exchange. getBytes and new String use the
            // platform default charset.
            String token = AuthnUtils.exchangeSamlForJWT(new String(Base64.getEncoder().encode(targetToken.toXml().getBytes())),
                       _keyStore, sso, sts);

            return token;
         } else {
            _logger.debug("SSO and STS endpoints of foreign are unknown.... ");
         }
      } catch (Exception e) {
         // Any failure becomes null, so credential errors show up as a rejection from the server,
         // not as a client-side error.
         _logger.warn("Unable to get token", e);
      }
      return null;
   }

}
