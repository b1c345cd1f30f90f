/*
 * Contract for request models that persist themselves through saveToDataBase.
 */
package com.zennolor.healthyhousingsystem.repository.model;

public interface ReqModelDataBaseInterface {
    void saveToDataBase();
}
