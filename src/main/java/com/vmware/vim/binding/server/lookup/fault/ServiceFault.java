/*
 * Base lookup-service fault that adds an optional error message to MethodFault, whose fault cause
 * and fault messages it reuses; the site and entry faults extend it and call its one-argument
 * constructor. Annotations give the version1 tag and the WSDL and VMODL names, and toString prints
 * the inherited values before the message.
 */
package com.vmware.vim.binding.server.lookup.fault;

import com.vmware.vim.binding.server.lookup.version.version1;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vim.binding.vmodl.fullyQualifiedVmodlName;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.util.StringUtil;

@versionClass(version1.class)
@wsdlName("LookupFaultServiceFault")
@propertyOrder("errorMessage")
@fullyQualifiedVmodlName("lookup.fault.ServiceFault")
public class ServiceFault extends MethodFault {

    private static final long serialVersionUID = 1L;

    @optional
    @versionClass(version1.class)
    private String errorMessage;

    public ServiceFault() {
    }

    public ServiceFault(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @optional
    @versionClass(version1.class)
    public String getErrorMessage() {
        return errorMessage;
    }

    @optional
    @versionClass(version1.class)
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // 120 is only the starting capacity; the builder grows past it as needed.
        StringBuilder objString = new StringBuilder(120);
        objString.append("(lookup.fault.ServiceFault) {\n");
        objString.append("   ").append("faultCause = ");
        // A null cause prints as null; otherwise its own string form is passed through
        // StringUtil.indent.
        if (getFaultCause() == null) {
            objString.append("null");
        } else {
            objString.append(StringUtil.indent("" + getFaultCause(), false));
        }
        objString.append(",\n");
        objString.append("   ").append("faultMessage = ");
        // A null message array prints as null, which differs from an empty array, printed as an
        // empty bracketed list.
        if (getFaultMessage() == null) {
            objString.append("null");
        } else {
            objString.append("(vmodl.LocalizableMessage) [\n");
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
        // No trailing comma follows the last field here; the subclasses print a comma at this
        // point and continue with their own fields.
        objString.append("\n}");
        return objString.toString();
    }
}
