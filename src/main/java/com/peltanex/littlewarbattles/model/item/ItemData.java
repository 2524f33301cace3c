/*
 * Plain record of an item's id, status, count, value range, category and an optional named extra
 * value. The three constructors chain, and each one fills more fields than the last.
 */
package com.peltanex.littlewarbattles.model.item;

public final class ItemData
{
	public int id;
	private String status;
	public int count;
	public int minValue;
	public int maxValue;
	public String category;
	public int extra;
	public String extraName;
	private String tag;

	public ItemData(int id, String status)
	{
		this.id = id;
		this.status = status;
	}

	public ItemData(int id, String status, String category, int count, int minValue, int maxValue)
	{
		this(id, status);
		this.count = count;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.category = category;
	}

	public ItemData(int id, String status, String category, int count, int minValue, int maxValue, int extra, String extraName)
	{
		this(id, status, category, count, minValue, maxValue);
		this.extra = extra;
		this.extraName = extraName;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public boolean isRemoved()
	{
		// Only the exact lowercase string removed counts. A null status passed to the constructor
		// makes this throw NullPointerException.
		return this.status.equals("removed");
	}

	public String getTag()
	{
		return this.tag;
	}
}
