package com.vmware.sync.interceptors;

import com.vmware.cis.authz.PrivilegeTypes;
import com.vmware.sync.Constants;
import com.vmware.vapi.std.DynamicID;
import com.vmware.vapi.std.errors.Unauthenticated;
import com.vmware.vim.binding.server.lookup.ServiceRegistration;

import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.Status;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Interceptor on the server side which validates the token present under the jwt token metadata key,
 * and verifies if the user and groups present in the token have the required permissions to access the
 * grpc method.
 *
 * client makes grpc call - token in request header
 *
 * ----->>>>>>>
 *
 * <<<<<<<<-----
 * when server receives request
 * Server verifies the token and validates the privileges or groups from the token as per its settings
 *
 * If failed : Add SSO/STS endpoints and domain id in the trailers, deny request (return GRPC status)
 *
 * If succeed: Put token and session id in the context, proceed to RPC call
 *
 */
public class ServerAuthnInterceptor implements ServerInterceptor {

   /**
    * Privilege mode: the configured set is checked for ordinary methods, while local methods are
    * checked against the one-element set built below.
    */
   private static final Log _logger = LogFactory.getLog(ServerAuthnInterceptor.class);

   private Set<String> privileges;
   private Set<String> preRegisteredGroups;
   private Set<String> privsSyncAAS = new HashSet<>();
   private String HLM_MANAGE_PRIV = "HLM.Manage";

   private AuthnUtils.AuthzSessionInformation authzSessionInfo = null;
   private boolean isPrivilegeCheck;

   private ValidationPolicy validationPolicy;

   public ValidationPolicy getValidationPolicy() {
      return validationPolicy;
   }

   public void setValidationPolicy(ValidationPolicy validationPolicy) {
      this.validationPolicy = validationPolicy;
   }


   /**
    * After the jwt token is received and verified for its validity, subject and group information is extracted
    * from the token. A policy decides from this information whether validation is considered a pass, e.g. by
    * checking privileges or by matching the groups against the pre registered groups.
    */
   @FunctionalInterface
   public interface ValidationPolicy{
      boolean validate(String subject, Set<String> groups, Set<String> privileges) throws Exception;
   }

   /**
    * Create a interceptor instance
    * @param validationAgainstSet Set of privileges or a set of groups against which findings is done by the interceptor to
    *                             verify access to the grpc method
    * @param isPrivilegeCheck If true, then validation Set  refers to the privilege set. If false, it is the pre-registered
    *                         group set
    */
   public ServerAuthnInterceptor(Set<String> validationAgainstSet, boolean isPrivilegeCheck) throws IllegalArgumentException {
      this.isPrivilegeCheck = isPrivilegeCheck;
      // A null or empty set is rejected here, so an interceptor always has something to check
      // callers against.
      if (  (validationAgainstSet == null) || (validationAgainstSet.size() == 0) ) {
         throw new IllegalArgumentException("Privileges or groups are needed for validating the user to perform the grpc method");
      }

      if (isPrivilegeCheck) {

         this.privileges = validationAgainstSet;
         // privsSyncAAS is filled only in privilege mode and is swapped in by interceptCall for
         // local methods.
         privsSyncAAS.add(HLM_MANAGE_PRIV);
         this.validationPolicy = (subject, groups, privs) -> {
            _logger.info( "Validating privileges for subject: " + subject + ", groups: " + groups + ", privileges: " + privileges);
            synchronized (this) {
            try {
               // The authz session is created on first use and reused across calls. A null value
               // means the next validation creates a new one.
               if (authzSessionInfo == null) {
                  authzSessionInfo = AuthnUtils.createVapiAuthzSession();
               }
               return hasPrivilege(subject, groups, privs);
            } catch (Unauthenticated | IllegalStateException e) {
               // Unauthenticated or IllegalStateException is treated as a stale cached session: it
               // is closed, recreated and the check retried exactly once. An exception thrown by
               // the retry is not caught by the later clauses, so it propagates to interceptCall,
               // which denies the call.
               _logger.warn ("Failed to validate privilege using cached session. Retry");
               AuthnUtils.logoutAuthzVapiSession(authzSessionInfo); // close session
               authzSessionInfo = AuthnUtils.createVapiAuthzSession(); // recreate session
               // retry
               return hasPrivilege(subject, groups, privs);
            } catch (AuthnUtils.AuthzSessionException e) {
               // If the session cannot be created, the call is denied and the session is dropped
               // so the next call starts fresh.
               _logger.error ("Failed to create authZ session");
               AuthnUtils.logoutAuthzVapiSession(authzSessionInfo); // close session
               authzSessionInfo = null;
               return false;
            } catch (Exception e) {
               _logger.error("Failed getting privilege for user: " + subject, e);
               AuthnUtils.logoutAuthzVapiSession(authzSessionInfo); // close session
               authzSessionInfo = null;  // keep authz session null, it is recreated on the next validation
               return false;
            }
            }
         };
      } else {
         this.preRegisteredGroups = validationAgainstSet;
         // Group mode: one caller group found in the pre-registered set is enough. A caller with
         // no groups always fails.
         this.validationPolicy = (subject, groups, privs) -> {
            _logger.debug("Validating groups for subject: " + subject);
            for (String groupName : groups) {
               if (this.preRegisteredGroups.contains(groupName)) {
                  _logger.debug("Group" + groupName + " belongs to class of pre-registered groups. Validation successful.");
                  return true;
               }
            }
            return false;
         };
      }
   }

   /**
    * gets the jwt token present in the metadata, validates it and asks the validation policy to verify
    * if the caller is allowed to do the current method
    */
   @Override
   public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(
           ServerCall<ReqT, RespT> call, final Metadata headers, final ServerCallHandler<ReqT, RespT> next) {

      String token = headers.get(Constants.jwtTokenMetadataKey);
      // Defaults to UNAUTHENTICATED. It becomes PERMISSION_DENIED only when the token is valid but
      // the policy rejects the caller or throws.
      Status status =  Status.UNAUTHENTICATED;

      _logger.info("intercepting call at server to perform token and authz validation...");

      Set<String> privs = privileges;

      MethodDescriptor method = call.getMethodDescriptor();

      String sessionId = headers.get(Constants.sessionIdMetadataKey);
      _logger.trace("Session Id from logging interceptor " + sessionId);
      // Without a token there is no validation; the call falls through to the rejection below.
      if (token != null) {
         AuthnUtils.JWTInfo info = validateAndReturnTokenClaim(token);
         if (AuthnUtils.isLocalMethod(method)) {
            // Local methods require the HLM.Manage privilege
            _logger.debug("Using HLM.MANAGE privilege");
            privs = privsSyncAAS;
         }

         if (info._isValid) {
            boolean privilegeEvalResult = false;
            try {
               privilegeEvalResult = validationPolicy.validate(info._subject, info._groups, privs);
               if (privilegeEvalResult) {


                  // Token and session id are put into the gRPC Context so the handler can read
                  // them. The session id is null when its header is absent.
                  Context context = Context.current()
                          .withValues(Constants.jwtTokenContextKey, token , Constants.sessionIdContextKey, sessionId);

                  // This is the only path that reaches the next handler; every other path closes
                  // the call.
                  return Contexts.interceptCall(context, call, headers, next);
               }
            }
            catch (Exception e) {
               _logger.error("Issue validating permissions", e);
               // The session is also discarded when the policy throws, for example when the retry
               // fails.
               synchronized (this) {
                  AuthnUtils.logoutAuthzVapiSession(authzSessionInfo); // close session
                  authzSessionInfo = null;  // keep authz session null, it is recreated on the next validation
               }
            }
            _logger.info("Returning PERMISSION_DENIED: hasPrivileges returned was: " + (privilegeEvalResult));
            status = Status.PERMISSION_DENIED;
         }
      }

      // if reached here, the token is missing, invalid or lacks the required permissions.
      // Add details about enabling authentication in the returned metadata
      _logger.error(" Unauthenticated request - sending details for authentication in header");
      Metadata headersRet = new Metadata();
      // false asks for the endpoints without the envoy formatting that the no-argument overload
      // applies.
      String[] eps = getLocalSTSandSSOUrls(false);
      // A failed lookup gives null. The call is still closed, only without the SSO/STS trailers.
      if (eps != null) {
         headersRet.put(Constants.SSO_METADATA_KEY, eps[0]);
         headersRet.put(Constants.STS_METADATA_KEY, eps[1]);
      }
      String localDomainId = getLocalDomainId();
      if (localDomainId != null) {
         headersRet.put(Constants.DOMAIN_ID_METADATA_KEY, localDomainId);
      }
      // Closing with these trailers tells the client where to authenticate. The no-op listener
      // then drops any request messages.
      call.close(status, headersRet);
      return Constants.NOOP_LISTENER;

   }

   /**
    * Can be overridden to replace environment specific calls
    */
   protected String getLocalDomainId() {
      // Failures are logged and turned into null, so a lookup error never stops the rejection from
      // being sent.
      try {
         return AuthnUtils.getLocalDomainId();
      } catch (Exception e) {
         _logger.warn("Unable to get local domain id", e);
      }
      return null;
   }


   protected String[] getLocalSTSandSSOUrls() {
      return getLocalSTSandSSOUrls(true);
   }

   /**
    * Can be overridden to replace environment specific calls
    */
   protected String[] getLocalSTSandSSOUrls(boolean applyEnvoyFormat) {
      try {
         ServiceRegistration.Endpoint[] eps = AuthnUtils.getLocalSSOEndpoints(applyEnvoyFormat);
         // Index 0 is SSO and 1 is STS. Fewer than two endpoints throws and is caught below,
         // giving null.
         return new String[]{eps[0].url.toString(), eps[1].url.toString() };
      } catch (Exception e) {
         _logger.warn("Unable to get local SSO eps from LS", e);
      }
      return null;
   }

   /**
    * Can be overridden to replace environment specific calls
    */
   protected AuthnUtils.JWTInfo validateAndReturnTokenClaim(String token) {
      if (token != null) {
         return AuthnUtils.validateJWT(token);
      }
      return null;
   }



   /**
    * Queries the authz service for the user and groups against the global-permission folder, not a
    * per-object resource.
    */
   private boolean hasPrivilege(String subject, Set<String> groups, Set<String> privileges) throws Exception {
      boolean priv = false;
      PrivilegeTypes.QuerySpec querySpec = createQuerySpec(groups, subject);
      priv = authzSessionInfo.getPrivilegeStub().hasPrivileges(querySpec, new ArrayList<>(privileges));
      if (!priv) {
         _logger.info(subject + " in groups " + groups + " does not have the required privileges " + privileges
                 + "to call this API.");

      }
      return priv;
   }

   private PrivilegeTypes.QuerySpec createQuerySpec(Set<String> groups, String subject) throws Exception {
      PrivilegeTypes.QuerySpec querySpec = new PrivilegeTypes.QuerySpec();
      querySpec.setGroupName(new ArrayList<>(groups));
      querySpec.setUserName(subject);
      querySpec.setResourceId(getGlobalPermissionDynamicID());
      return querySpec;
   }

   private DynamicID getGlobalPermissionDynamicID () throws Exception {
      DynamicID dId = new DynamicID();
      dId.setType("PermissionFolder");
      dId.setId("global-permission");
      return dId;
   }



}
