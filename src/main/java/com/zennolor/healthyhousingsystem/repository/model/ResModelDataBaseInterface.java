/*
 * Contract for response models that can load their fields from, and save them to, a local
 * database.
 */
package com.zennolor.healthyhousingsystem.repository.model;

public interface ResModelDataBaseInterface {
    void initWithDataBase();
    void saveToDataBase();
}
