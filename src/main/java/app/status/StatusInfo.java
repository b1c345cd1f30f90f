/*
 * Plain data holder for a named, toggleable status entry with a description and paging fields.
 */
package app.status;

public class StatusInfo {
    public String name;
    public boolean enabled;
    public String description;
    public int pageIndex;
    public int pageSize;
}
