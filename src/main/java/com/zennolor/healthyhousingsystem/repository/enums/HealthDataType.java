/*
 * Kinds of health-record content, bracketed by none and HealthDataTypeMax.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * 生体情報の中身のタイプ
 */
public enum HealthDataType {
    none,
    HealthDataTypeTortevo,
    HealthDataTypeSleepSensor,
    HealthDataTypeBodyMeter,
    HealthDataTypeMax
}
