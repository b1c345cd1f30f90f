/*
 * Stores descriptive strings about a library as a serializable bean: an id, a name, a build time,
 * a group and a version. The fields are filled through setters and stay null until set. The
 * getters return the stored reference unchanged, with no default or validation.
 */
package com.calsalio.library.util;

import java.io.Serializable;

public class LibsBean implements Serializable {

    /**id
     */
    private String appId;

    /**name
     */

    private String lib_name;

    /**编译时间
     */
    private String buildtime;

    /**
     * group
     */
    private String lib_group;


    /**
     * 版本
     */
    private String lib_version;

    public void print(){

    }

    public String getAppId() {
        return appId;
    }

    public String getBuildtime() {
        return buildtime;
    }

    public String getLib_group() {
        return lib_group;
    }

    public String getLib_name() {
        return lib_name;
    }

    public String getLib_version() {
        return lib_version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBuildtime(String buildtime) {
        this.buildtime = buildtime;
    }

    public void setLib_group(String lib_group) {
        this.lib_group = lib_group;
    }

    public void setLib_name(String lib_name) {
        this.lib_name = lib_name;
    }

    public void setLib_version(String lib_version) {
        this.lib_version = lib_version;
    }

    /**
     * Joins appId, buildtime and lib_group with labels, separating them first by a CRLF and then
     * by two newlines; lib_name and lib_version are not part of the string.
     */
    @Override
    public String toString() {
        return "appId:'" + appId + '\'' +
                "\r\n编译日期:'" + buildtime + '\'' +
                "\n\n库描述:'" + lib_group ;
    }

}
