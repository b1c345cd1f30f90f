/*
 * Serializable holder that ties a product id and a protocol version timestamp to that product's
 * list of ProtocolBean entries, filled through setters and printed by toString.
 */
package com.calsalio.xml.protocol.model;

import java.io.Serializable;
import java.util.List;

public class ProtocolDataModel implements Serializable {


    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -5956024401835501248L;

    /**
     * 产品id
     */
    private int productId;

    /**
     * 协议列表
     */
    private List<ProtocolBean> list;

    /**
     * 协议版本时间戳
     */
    private long protocolDate;

    public List<ProtocolBean> getList() {
        return list;
    }


    public int getProductId() {
        return productId;
    }

    public long getProtocolDate() {
        return protocolDate;
    }


    /**
     * Keeps the caller's list reference as is, so later changes to that list show up in this
     * model.
     */
    public void setList(List<ProtocolBean> list) {
        this.list = list;
    }


    public void setProductId(int productId) {
        this.productId = productId;
    }


    public void setProtocolDate(long protocolDate) {
        this.protocolDate = protocolDate;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, and a null list appears as "null".
        return "ProtocolDataModel{" +
                "protocolDate=" + protocolDate +
                ", productId=" + productId +
                ", list=" + list +
                '}';
    }
}
