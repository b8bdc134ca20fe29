/*
 * Lookup-service fault carrying the name of an entry that already exists, layered on ServiceFault,
 * which holds the error message, and on its MethodFault base, which supplies the fault cause and
 * fault messages. Annotations tie the class and its one property to version2 of the API and to its
 * WSDL and VMODL names, and toString prints all four values in a fixed order.
 */
package com.vmware.vim.binding.server.lookup.fault;

import com.vmware.vim.binding.server.lookup.version.version2;
import com.vmware.vim.binding.vmodl.fullyQualifiedVmodlName;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.util.StringUtil;

@versionClass(version2.class)
@wsdlName("LookupFaultEntryExistsFault")
@propertyOrder("name")
@fullyQualifiedVmodlName("lookup.fault.EntryExistsFault")
public class EntryExistsFault extends ServiceFault {

    private static final long serialVersionUID = 1L;

    @versionClass(version2.class)
    private String name;

    public EntryExistsFault() {
    }

    /**
     * The message goes up to ServiceFault's constructor; the no-argument form leaves both values
     * null for the setters to fill.
     */
    public EntryExistsFault(String errorMessage, String name) {
        super(errorMessage);
        this.name = name;
    }

    @versionClass(version2.class)
    public String getName() {
        return name;
    }

    @versionClass(version2.class)
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Fields print in the order faultCause, faultMessage, errorMessage, name; a null string
        // field prints as the text null, since StringBuilder.append writes that for a null String.
        StringBuilder objString = new StringBuilder(160);
        objString.append("(lookup.fault.EntryExistsFault) {\n");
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
        objString.append(",\n");
        objString.append("   ").append("name = ");
        objString.append(getName());
        objString.append("\n}");
        return objString.toString();
    }
}
