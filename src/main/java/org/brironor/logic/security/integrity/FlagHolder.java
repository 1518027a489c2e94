/*
 * Mutable boolean box that IntegrityCheck.recordCheck writes its comparison result into.
 */
package org.brironor.logic.security.integrity;

public class FlagHolder {
    private boolean flag;
    public void setFlag(boolean v) { this.flag = v; }
    public boolean getFlag() { return flag; }
}
