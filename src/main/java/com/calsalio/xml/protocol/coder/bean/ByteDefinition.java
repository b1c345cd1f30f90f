/*
 * Holds one byte node of a protocol definition, made of an optional list of bit definitions and a
 * reference value, on top of what BaseDefinition supplies.
 */
package com.calsalio.xml.protocol.coder.bean;

import java.util.List;

/**
 * Byte节点定义.
 */
public class ByteDefinition extends BaseDefinition {

	private static final long serialVersionUID = -7296782848736073447L;

	private List<BitDefinition> bitDefList;
	private String refValue;

	public List<BitDefinition> getBitDefList() {
		return bitDefList;
	}

	public String getRefValue() {
		return refValue;
	}

	public void setBitDefList(List<BitDefinition> bitDefList) {
		this.bitDefList = bitDefList;
	}

	/**
	 * Stores the reference value trimmed, so " 5 " is kept as "5"; a null value stays null instead
	 * of failing on trim.
	 */
	public void setRefValue(String refValue) {
		this.refValue = refValue == null ? null : refValue.trim();
	}

}
