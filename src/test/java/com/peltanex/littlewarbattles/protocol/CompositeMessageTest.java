/*
 * Checks that a composite message writes each part as a nine-byte record, in list order.
 */
package com.peltanex.littlewarbattles.protocol;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import org.junit.Test;

public class CompositeMessageTest {

	@Test
	public void concatenatesNineByteRecordsInOrder() {
		ArrayList<ProtocolMessage> list = new ArrayList<>();
		list.add(new ByteIntMessage28((byte) 5, 0x1234));
		list.add(new EmptyMessage6());
		// The first record is type 28, then the byte 5, then the int 0x1234 low byte first, padded
		// with zeros; the empty type 6 follows as its type byte and eight zeros.
		assertArrayEquals(new byte[] {28, 5, 0x34, 0x12, 0, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0},
				new CompositeMessage(list).toBytes());
	}
}
