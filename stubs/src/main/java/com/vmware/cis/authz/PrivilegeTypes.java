/*
 * Stand-in for the authorization service's privilege binding: the query structure.
 */
package com.vmware.cis.authz;

import com.vmware.vapi.std.DynamicID;

import java.util.List;

public interface PrivilegeTypes {
    final class QuerySpec {
        private String userName;
        private List<String> groupName;
        private DynamicID resourceId;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<String> getGroupName() {
            return groupName;
        }

        public void setGroupName(List<String> groupName) {
            this.groupName = groupName;
        }

        public DynamicID getResourceId() {
            return resourceId;
        }

        public void setResourceId(DynamicID resourceId) {
            this.resourceId = resourceId;
        }
    }
}
