package com.peltanex.littlewarbattles.model.item;

/**
 * Flag values used by ItemInfo.getSlotFlag; only KIND_ONE, KIND_TWO and KIND_FOUR are public.
 */
public final class ItemFlags
{
	protected ItemFlags()
	{
	}

	public static final int KIND_ONE = 1;
	public static final int KIND_TWO = 2;
	private static int kindThree = 3;
	public static final int KIND_FOUR = 4;

	static {
		int[] values = {1, 2, 3, 4};
	}
}
