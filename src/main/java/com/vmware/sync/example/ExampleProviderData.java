/*
 * Holds one item of the in-memory example store: an id, two string values, a deleted flag and a
 * sync id. Its hashCode is the change hash that the provider reports for the item.
 */
package com.vmware.sync.example;

import com.vmware.vsync.data.SyncId;

import java.io.Serializable;
import java.util.Objects;

public class ExampleProviderData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	String id;
	String dummyValue;
	String anotherValue;
	/**
	 * This is a soft-delete flag. deleteExample sets it instead of removing the entry, and
	 * enumerateItems skips entries where it is true.
	 */
	boolean isDeleted;
	SyncId itemId;

	public String getAnotherValue() {
		return anotherValue;
	}

	public void setAnotherValue(String anotherValue) {
		this.anotherValue = anotherValue;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public SyncId getItemId() {
		return itemId;
	}

	public void setItemId(SyncId itemId) {
		this.itemId = itemId;
	}
	
	public String getDummyValue() {
		return dummyValue;
	}

	public void setDummyValue(String dummyValue) {
		this.dummyValue = dummyValue;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public ExampleProviderData(String id, String val) {
		this.id = id;
		this.dummyValue = val;
		this.isDeleted = false;
	}
	
	public ExampleProviderData(String id, String val,SyncId itemId) {
		this.id = id;
		this.dummyValue = val;
		this.itemId = itemId;
		this.isDeleted = false;
	}
	
	/**
	 * Leaves every field null and isDeleted false, so the setters must fill it in.
	 */
	public ExampleProviderData() {

	}

	@Override
	public boolean equals(Object o) {
		  if (this == o) return true;
		  if (o == null || getClass() != o.getClass()) return false;
		  ExampleProviderData that = (ExampleProviderData) o;
		  // Compares isDeleted, id, dummyValue, anotherValue and itemId.
		  return isDeleted == that.isDeleted && Objects.equals(id, that.id) && Objects.equals(dummyValue, that.dummyValue)
				  && Objects.equals(anotherValue, that.anotherValue) && Objects.equals(itemId, that.itemId);
	}
	
	/**
	 * Sums the hashes of id, dummyValue and anotherValue, counting a null anotherValue as 0, and
	 * the sum wraps on int overflow. isDeleted and itemId are left out, so changing the deleted
	 * flag keeps the hash the same.
	 */
	@Override
	public int hashCode() {
		return (this.id.hashCode() + this.dummyValue.hashCode() +(this.anotherValue!=null?this.anotherValue.hashCode():0));
	}
}
