/*
 * Checks that SqlTypeMapping maps sqlType regardless of case, varchar to string and NUMERIC to
 * double, and rejects an unknown type, upper-cased in the message.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SqlTypeMappingTest {

	@Test
	void mapsTypesWithoutRegardToCaseAndRejectsUnknownOnes() throws Exception {
		SqlTypeMapping column = new SqlTypeMapping();
		column.sqlType = "varchar";
		assertEquals("string", column.getJavaType());
		column.sqlType = "NUMERIC";
		assertEquals("double", column.getJavaType());

		column.sqlType = "money";
		DriverException error = assertThrows(DriverException.class, column::getJavaType);
		assertEquals("The value [MONEY] is not valid as a data type.", error.getMessage());
	}
}
