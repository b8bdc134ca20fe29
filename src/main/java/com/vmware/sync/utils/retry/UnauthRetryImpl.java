/*
 * Runs a supplied action and retries it once per second while it fails with a SOAP fault, an SSO
 * authentication failure or a gRPC UNAUTHENTICATED status, and rethrows any other error at once.
 * runWithRetry drives the loop and hands each outcome to updateStatsToVac, which schedules one
 * telemetry record with the retry count and status, plus a trimmed stack trace on failure.
 * Telemetry is sent only after a success that needed at least one retry or after a final failure;
 * a first-try success reports nothing.
 */
package com.vmware.sync.utils.retry;

import com.vmware.vim.sso.client.exception.AuthenticationFailedException;
import com.vmware.vim.sso.client.impl.exception.SoapFaultException;
import com.vmware.vsync.telemetry.AuthDataItem;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UnauthRetryImpl<T> {
    private static final Log _logger = LogFactory.getLog(UnauthRetryImpl.class);
    private static final int ONE_SECOND = 1;

    /**
     * Builds and schedules one telemetry record. Any exception while building or pushing it is
     * logged and swallowed, so reporting never replaces the caller's own result or exception.
     */
    private void updateStatsToVac(String localDomainId, String foreignDomainId, AuthDataItem.Status status, int retries,
                                  String lastErrorMsg, AuthDataItem.AuthComponent component ) {
        // A record needs the local domain id as its instance id, so without one nothing is sent.
        if (StringUtils.isBlank(localDomainId)) {
            _logger.warn("Local domain id is null. Skipping telemetry update.");
            return;
        }
        try {
            AuthDataItem statsToVac = new AuthDataItem(localDomainId);
            statsToVac.setInstanceId(localDomainId);
            statsToVac.addToPayload("foreign_domain_id", foreignDomainId);
            statsToVac.addToPayload("retries_count", String.valueOf(retries));
            statsToVac.addToPayload("status",  status.toString());
            if (component != null) {
                statsToVac.addToPayload("auth_component", component.toString());
            }
            // Only failures carry the error text; a success after retries reports just the status
            // and count.
            if (status.equals(AuthDataItem.Status.FAILURE)) {
                statsToVac.addToPayload("error_msg", AuthDataItem.filterStackTrace("Authentication failed.",
                        lastErrorMsg));
            }
            statsToVac.schedulePushToVac();
        } catch (Exception ex) {
            _logger.error("Error while updating Authentication Stats to Vac: ", ex);
        }
    }

    /**
     * The wait time is also the attempt limit. Each failed attempt adds one to the counter and
     * sleeps one second, so waitTimeSeconds = 3 gives at most three calls and two sleeps. The
     * action must tolerate being run more than once.
     */
    public T runWithRetry (RetryCallable<T> function, int waitTimeSeconds, String telemetryLocalDomainId,
                          String telemetryForeignDomainId, AuthDataItem.AuthComponent component)
            throws Exception {
        _logger.info("Executing method.");
        int retryCounter = 0;
        String telemetryLastErrorMsg = null;
        // If waitTimeSeconds is zero or negative, the action is never called and control falls
        // through to the final failure below.
        while (retryCounter < waitTimeSeconds) {
            if (retryCounter > 0) {
                _logger.info("Retrying method on unauthenticated exception with timeout of "
                        + waitTimeSeconds + " seconds.");
            }
            try {
                T returnVal = function.run();
                _logger.info("Method execution complete.");
                // A first-try success skips telemetry; only recoveries after retries are reported.
                if (retryCounter > 0) {
                    updateStatsToVac(telemetryLocalDomainId, telemetryForeignDomainId, AuthDataItem.Status.SUCCESS,
                            retryCounter, telemetryLastErrorMsg, component); //Success after 1 or more retry attempts
                }
                return returnVal;
            } catch (SoapFaultException | AuthenticationFailedException | StatusRuntimeException e) {
                if (e instanceof StatusRuntimeException) {
                    // Retry only if Unauthenticated
                    Status status = ((StatusRuntimeException) e).getStatus();
                    if (status.getCode() != Status.Code.UNAUTHENTICATED) {
                        _logger.error("Encountered StatusRuntimeException with status other than UNAUTHENTICATED: "
                                + status);
                        // This is thrown from inside this catch block, so the generic handler
                        // below does not see it and no telemetry is sent.
                        throw e;
                    }
                    // Else if UNAUTHENTICATED retry
                }
                // The last error is kept so the final failure report can include it.
                telemetryLastErrorMsg = ExceptionUtils.getFullStackTrace(e);
                retryCounter++;
                _logger.error("Encountered exception: ", e);
                // For example, with waitTimeSeconds = 3 the third failure raises the counter to 3,
                // so the loop stops here and rethrows the original exception instead of sleeping.
                if (retryCounter >= waitTimeSeconds) {
                    _logger.error("Encountered exception after " + waitTimeSeconds + " seconds. Stopping retries.");
                    updateStatsToVac(telemetryLocalDomainId, telemetryForeignDomainId, AuthDataItem.Status.FAILURE,
                            retryCounter, telemetryLastErrorMsg, component); //Fail after full retry attempts
                    throw e;
                }
                _logger.info("Retrying on exception after " + retryCounter + " seconds: " + e);
                try {
                    TimeUnit.SECONDS.sleep(ONE_SECOND);
                }  catch (InterruptedException ie) {
                    // An interrupted wait ends the retries as an unchecked exception, and no
                    // telemetry is sent.
                    throw new RuntimeException("Sleep between retries interrupted.", ie);
                }
            } catch (Exception ex) {
                // No retry for other types of exception
                _logger.error("Skipping retries since exception is not SoapFault or AuthFailed or StatusRuntime(UNAUTHENTICATED). ", ex);
                // The count here can be above zero when earlier attempts hit retryable errors
                // before this non-retryable one.
                updateStatsToVac(telemetryLocalDomainId, telemetryForeignDomainId, AuthDataItem.Status.FAILURE,
                        retryCounter, ExceptionUtils.getFullStackTrace(ex), component); //Fail no retry attempts
                throw ex;
            }
        }
        // This is reached only when the loop never ran, because every path inside the loop either
        // returns, throws or sleeps and repeats.
        updateStatsToVac(telemetryLocalDomainId, telemetryForeignDomainId, AuthDataItem.Status.FAILURE, retryCounter,
                "Runtime error during retry.", component);
        throw new RuntimeException("Retry attempt failed after " + retryCounter + " seconds.");
    }
}
