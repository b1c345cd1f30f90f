/*
 * Subclass of DeviceBaseInfo that adds no fields or methods.
 */
package app.data.model;

public class RecordEntity extends DeviceBaseInfo {
}
