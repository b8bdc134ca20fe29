/*
 * Lookup-service fault naming an entry that could not be found; it extends ServiceFault for the
 * error message and, through it, MethodFault for the fault cause and fault messages. The class and
 * its name property are tagged with version1 along with WSDL and VMODL names, and toString renders
 * every value, inherited ones first.
 */
package com.vmware.vim.binding.server.lookup.fault;

import com.vmware.vim.binding.server.lookup.version.version1;
import com.vmware.vim.binding.vmodl.fullyQualifiedVmodlName;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.util.StringUtil;

@versionClass(version1.class)
@wsdlName("LookupFaultEntryNotFoundFault")
@propertyOrder("name")
@fullyQualifiedVmodlName("lookup.fault.EntryNotFoundFault")
public class EntryNotFoundFault extends ServiceFault {

    private static final long serialVersionUID = 1L;

    @versionClass(version1.class)
    private String name;

    public EntryNotFoundFault() {
    }

    /**
     * Stores the message through ServiceFault's constructor; the empty constructor keeps both
     * values null.
     */
    public EntryNotFoundFault(String errorMessage, String name) {
        super(errorMessage);
        this.name = name;
    }

    @versionClass(version1.class)
    public String getName() {
        return name;
    }

    @versionClass(version1.class)
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder(160);
        objString.append("(lookup.fault.EntryNotFoundFault) {\n");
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
            // Each message is indented and placed on its own line, with a comma after all but the
            // last: two messages give "msg1," then "msg2" before the closing bracket, while an
            // empty array gives only the opening and closing brackets.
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
