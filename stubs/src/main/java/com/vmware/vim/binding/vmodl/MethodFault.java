/*
 * Stand-in for the VMODL binding runtime: the base of all faults a managed-object method raises;
 * an unchecked exception carried back from the server.
 */
package com.vmware.vim.binding.vmodl;

public class MethodFault extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private Throwable faultCause;
    private LocalizableMessage[] faultMessage;

    public MethodFault() {
    }

    public MethodFault(String message) {
        super(message);
    }

    public Throwable getFaultCause() {
        return faultCause;
    }

    public void setFaultCause(Throwable faultCause) {
        this.faultCause = faultCause;
    }

    public LocalizableMessage[] getFaultMessage() {
        return faultMessage;
    }

    public void setFaultMessage(LocalizableMessage[] faultMessage) {
        this.faultMessage = faultMessage;
    }
}
