/*
 * A plain holder for a rule's version, type, noMac and broadcastPattern values, all public and
 * mutable; toString renders every field for logging.
 */
package app.ble.rule;

import app.util.MathUtil;

public class RuleModel {

    public int version;

    public int type;

    public int noMac;

    public String broadcastPattern;

    @Override
    public String toString() {
        return MathUtil.appendAndBuild(MathUtil.newBuilder("RuleModel{" + "version=").append(version).append(", type=").append(type).append(", " +
                "nomac=").append(noMac).append(", broadcastpattern='"), broadcastPattern + '\'' + '}');
    }
}
