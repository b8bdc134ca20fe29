/*
 * Lookup-service fault recording two site names, the operating site and the requested site, on top
 * of ServiceFault's error message and MethodFault's cause and messages. Annotations tag the class
 * and both properties with version1 and fix the property order as operatingSite then
 * requestedSite, the same order the constructor and toString use.
 */
package com.vmware.vim.binding.server.lookup.fault;

import com.vmware.vim.binding.server.lookup.version.version1;
import com.vmware.vim.binding.vmodl.fullyQualifiedVmodlName;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.util.StringUtil;

@versionClass(version1.class)
@wsdlName("LookupFaultUnsupportedSiteFault")
@propertyOrder({"operatingSite", "requestedSite"})
@fullyQualifiedVmodlName("lookup.fault.UnsupportedSiteFault")
public class UnsupportedSiteFault extends ServiceFault {

    private static final long serialVersionUID = 1L;

    // Neither site property is marked @optional, unlike the inherited errorMessage.
    @versionClass(version1.class)
    private String operatingSite;

    @versionClass(version1.class)
    private String requestedSite;

    public UnsupportedSiteFault() {
    }

    // Arguments follow the declared property order; swapping the two site strings would not be
    // caught, since both are plain Strings.
    public UnsupportedSiteFault(String errorMessage, String operatingSite, String requestedSite) {
        super(errorMessage);
        this.operatingSite = operatingSite;
        this.requestedSite = requestedSite;
    }

    @versionClass(version1.class)
    public String getOperatingSite() {
        return operatingSite;
    }

    @versionClass(version1.class)
    public void setOperatingSite(String operatingSite) {
        this.operatingSite = operatingSite;
    }

    @versionClass(version1.class)
    public String getRequestedSite() {
        return requestedSite;
    }

    @versionClass(version1.class)
    public void setRequestedSite(String requestedSite) {
        this.requestedSite = requestedSite;
    }

    @Override
    public String toString() {
        // Starting capacity only; with two extra fields it starts larger than the 160 used by the
        // single-field faults, and the builder grows past it if needed.
        StringBuilder objString = new StringBuilder(200);
        objString.append("(lookup.fault.UnsupportedSiteFault) {\n");
        objString.append("   ").append("faultCause = ");
        if (getFaultCause() == null) {
            objString.append("null");
        } else {
            objString.append(StringUtil.indent("" + getFaultCause(), false));
        }
        objString.append(",\n");
        objString.append("   ").append("faultMessage = ");
        if (getFaultMessage() == null) {
            objString.append("null");
        } else {
            objString.append("(vmodl.LocalizableMessage) [\n");
            // Example with one message: the output holds "(vmodl.LocalizableMessage) [", the
            // indented message with no trailing comma, then the closing bracket.
            for (int i = 0; i < getFaultMessage().length; ++i) {
                objString.append("      ");
                objString.append(StringUtil.indent("" + getFaultMessage()[i], true));
                if (i < getFaultMessage().length - 1) {
                    objString.append(",");
                }
                objString.append("\n");
            }
            objString.append("   ").append("]");
        }
        objString.append(",\n");
        objString.append("   ").append("errorMessage = ");
        objString.append(getErrorMessage());
        // Inherited fields come first, then the two site values in declared order, each null shown
        // as the text null.
        objString.append(",\n");
        objString.append("   ").append("operatingSite = ");
        objString.append(getOperatingSite());
        objString.append(",\n");
        objString.append("   ").append("requestedSite = ");
        objString.append(getRequestedSite());
        objString.append("\n}");
        return objString.toString();
    }
}
