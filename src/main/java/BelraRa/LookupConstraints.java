/*
 * Builds, for a given table name, a list of g entries naming lookup tables or SQL WHERE
 * subqueries, choosing per table which columns to tie to which lookup. linkReference records each
 * column compared with a ytb operand into the shared map d, keyed by lower-cased name, and
 * buildConstraints and its helpers read d to skip or narrow entries for columns the query already
 * restricts. What buildConstraints returns therefore depends on the references linked before it is
 * called.
 */
package BelraRa;

import java.util.ArrayList;

public class LookupConstraints extends agf
{

    public LookupConstraints(ynb scanner, xnb scripter)
	{
		super(scanner, scripter);
		f = true;
	}

	/**
	 * Matches tableName case-insensitively against fixed groups, and each branch adds at most one
	 * entry, so the list holds zero or one element; a table named in no group gets an empty list.
	 * For example ShippingMethods with zoneid not recorded in d yields one entry ZoneId,
	 * ShippingZones, Id, while with zoneid recorded it yields none.
	 */
	@Override
	public ArrayList<g> buildConstraints(String tableName)
	throws DriverException
	{
		ArrayList<g> list = new ArrayList();
		// These three locale tables key on the productid, localeid and channelid triple, checked
		// against ProductBasicInformationLocales.
		if(TextUtil.equalsIgnoreCase(tableName, "ProductCustomFieldsLocales") || TextUtil.equalsIgnoreCase(tableName, "ProductVariantValuesForLocale") || TextUtil.equalsIgnoreCase(tableName, "ProductModifierOptionsLocales"))
        {
            addCompositeLookup(list, "productid", "localeid", "channelid", "productid", "localeid", "channelid", "ProductBasicInformationLocales");
        } else
        if(TextUtil.equalsIgnoreCase(tableName, "ProductBasicInformationLocales") || TextUtil.equalsIgnoreCase(tableName, "ProductImageLocales") || TextUtil.equalsIgnoreCase(tableName, "ProductPreOrderSettingsLocales") || TextUtil.equalsIgnoreCase(tableName, "ProductSeoInformationLocales") || TextUtil.equalsIgnoreCase(tableName, "ProductStoreFrontLocales") || TextUtil.equalsIgnoreCase(tableName, "ProductUrlLocales") || TextUtil.equalsIgnoreCase(tableName, "SharedProductModifierOptionsLocale") || TextUtil.equalsIgnoreCase(tableName, "SharedVariantOptionsLocale"))
		{
            // Here the channelid and localeid pair is checked against Locales, whose matching
            // columns are inputchannelid and code.
            addLookup(list, "channelid", "localeid", "inputchannelid", "code", "Locales");
		} else
        if(TextUtil.equalsIgnoreCase(tableName, "Locales") && !d.b("inputchannelid"))
        {
            // Locales, like ShippingMethods below, gets its entry only when its own key column is
            // not already recorded in d.
            list.add(new g("InputChannelId", "Channels", "Id"));
        } else
        if(TextUtil.equalsIgnoreCase(tableName, "ShippingMethods") && !d.b("zoneid"))
        {
            list.add(new g("ZoneId", "ShippingZones", "Id"));
        } else
        if(!TextUtil.equalsIgnoreCase(tableName, "ProductOptions") && !TextUtil.equalsIgnoreCase(tableName, "ProductVariantValues") && !TextUtil.equalsIgnoreCase(tableName, "productrules") && !TextUtil.equalsIgnoreCase(tableName, "ProductMetafields") && (!TextUtil.equalsIgnoreCase(tableName, "ProductTaxProperties") || d.b("productid")))
        {
            // Order tables, and Pickup only when orderid is not recorded, fall to the OrderId
            // entry; the listed tables get it even if orderid is recorded.
            if(!TextUtil.equalsIgnoreCase(tableName, "OrderCoupons") && !TextUtil.equalsIgnoreCase(tableName, "OrderItems") && !TextUtil.equalsIgnoreCase(tableName, "OrderMessages") && !TextUtil.equalsIgnoreCase(tableName, "ordershipments") && !TextUtil.equalsIgnoreCase(tableName, "ordershippingaddresses") && !TextUtil.equalsIgnoreCase(tableName, "OrderTaxes") && !TextUtil.equalsIgnoreCase(tableName, "shipmentitems") && !TextUtil.equalsIgnoreCase(tableName, "OrderItemOptionValues") && !TextUtil.equalsIgnoreCase(tableName, "Transactions") && (!TextUtil.equalsIgnoreCase(tableName, "Pickup") || d.b("orderid")))
            {
                // ChannelListings always, and ChannelMetafields only without a recorded channelid,
                // fall to the channelid entry.
                if(!TextUtil.equalsIgnoreCase(tableName, "ChannelListings") && (!TextUtil.equalsIgnoreCase(tableName, "ChannelMetafields") || d.b("channelid")))
                {
                    if(!TextUtil.equalsIgnoreCase(tableName, "TaxCustomers") && (!TextUtil.equalsIgnoreCase(tableName, "CustomerMetafields") || d.b("customerid")))
                    {
                            // Tables that reach this point and match none of these names add
                            // nothing.
                            if(TextUtil.equalsIgnoreCase(tableName, "SiteRoutes") && !d.b("siteid"))
                            {
                                list.add(new g("siteid", "Sites", "Id"));
                            } else
                            if(TextUtil.equalsIgnoreCase(tableName, "CouponCodes") && !d.b("promotionid"))
                            {
                                list.add(new g("promotionid", "Promotions", "Id", "WHERE RedemptionType = 'COUPON'"));
                            } else
                            if(TextUtil.equalsIgnoreCase(tableName, "PriceListRecords") && !d.b("pricelistid"))
                            {
                                list.add(new g("pricelistid", "PriceLists", "id"));
                            } else
                            if(TextUtil.equalsIgnoreCase(tableName, "PaymentMethods") && !d.b("orderid") && !d.b("checkoutid"))
                            {
                                // Added only when neither orderid nor checkoutid is recorded; the
                                // lookup is limited to orders with status Incomplete.
                                list.add(new g("OrderId", "Orders", "Id", "WHERE status = 'Incomplete'"));
                            } else
                            if(TextUtil.equalsIgnoreCase(tableName, "ProductOptionValues"))
                            {
                                addLookup(list, "productid", "optionid", "productid", "id", "ProductOptions");
                            } else
                            if(TextUtil.equalsIgnoreCase(tableName, "ShippingConsignmentQuotes"))
                            {
                                addLookup(list, "orderid", "shippingconsignmentid", "orderid", "id", "ShippingConsignments");
                            }       

                    } else
                    {
                        list.add(new g("customerid", "Customers", "Id"));
                    }
                } else
                {
                    list.add(new g("channelid", "Channels", "Id"));
                }
            } else
            {
                list.add(new g("OrderId", "Orders", "Id"));
            }
        } else
        {
            list.add(new g("ProductId", "Products", "Id"));
        }
		return list;
	}
	
    /**
     * Renders values as comma-separated, single-quoted, escaped literals for an IN clause; a and
     * b'c give 'a','b''c'. It expects at least one value: setLength drops the final comma, and
     * with no values the length would be -1, which StringBuilder rejects with an exception.
     */
    private String joinQuoted(ArrayList<String> values)
    {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0;i<values.size();i++)
            stringBuilder.append("'").append(escapeLiteral(values.get(i))).append("',");
        stringBuilder.setLength(stringBuilder.length()-1);
        return stringBuilder.toString();
    }

    /**
     * Doubles each single quote so the value can sit inside a single-quoted SQL literal, e.g.
     * O'Brien becomes O''Brien; String.valueOf turns null into the text null.
     */
    private static String escapeLiteral(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public boolean linkReference(Expression reference, ztb tableMetaData)
    {
        // A column compared with a ytb operand is recorded into d under its lower-cased name,
        // and false is returned without delegating. Every other reference goes to the base class.
        if(reference instanceof lrb)
        {
            lrb relational = (lrb)reference;
            if(isTableReference(relational, tableMetaData))
                if(relational.e() instanceof ColumnSelectItem)
                {
                    Expression rightHand = relational.f();
                    if(rightHand instanceof ytb)
                    {
                        ColumnSelectItem leftHand = (ColumnSelectItem)relational.e();
                        zff inference = new zff();
                        inference.a(leftHand.getItemName());
                        inference.b(((ytb)rightHand).c());
                        inference.a(leftHand.e());
                        inference.a(relational.k());
                        // The key is lower-cased to match the lower-case names the other methods
                        // test, such as productid. Returning false means the base class never sees
                        // this reference.
                        d.a(TextUtil.toLowerRoot(leftHand.getItemName()), inference);
                        return false;
                    }
                }
        }        
        return super.linkReference(reference, tableMetaData);
    }

    /**
     * Adds at most one entry tying column1 and column2 to keyColumn1 and keyColumn2 of
     * lookupTable. With neither recorded the whole pair is checked, e.g. WHERE (productid,
     * optionid) IN (SELECT productid, id FROM ProductOptions); with exactly one recorded the other
     * is filtered through it; with both recorded nothing is added.
     */
    private void addLookup(ArrayList<g> lookups, String column1, String column2, String keyColumn1, String keyColumn2, String lookupTable)
    {
        if(!d.b(column1) && !d.b(column2))
        {
            lookups.add(new g("", "", "", "WHERE (" + column1 + ", " + column2 + ") IN (SELECT " + keyColumn1 + ", " + keyColumn2 + " FROM " + lookupTable + ")"));
            return;
        }
        // Only column1 recorded: EQUAL becomes keyColumn1 = 'value', IN with a value list becomes
        // an IN of quoted literals, and IN whose text starts with SELECT is nested as a subquery.
        // Any other operator adds nothing.
        if(d.b(column1) && !d.b(column2))
        {
            // Example: productid = 7 recorded with EQUAL and optionid not recorded gives WHERE
            // (optionid) IN (SELECT id FROM ProductOptions WHERE productid= '7' ).
            if(d.a(column1).b() == Operator.EQUAL)
                lookups.add(new g("", null, "", "WHERE (" + column2 + ") IN (SELECT " + keyColumn2 + " FROM " + lookupTable + " WHERE " + keyColumn1 + "= '" + escapeLiteral(d.a(column1).c()) + "' )"));
            else
            if(d.a(column1).b() == Operator.IN && d.a(column1).e() != null)
                lookups.add(new g("", null, "", "WHERE (" + column2 + ") IN (SELECT " + keyColumn2 + " FROM " + lookupTable + " WHERE " + keyColumn1 + " IN (" + joinQuoted((ArrayList)d.a(column1).e()) + "))"));
            else
            if(d.a(column1).b() == Operator.IN && TextUtil.startsWith(d.a(column1).c(), "SELECT", true))
                lookups.add(new g("", "", "", "WHERE (" + column1 + ", " + column2 + ") IN (SELECT " + keyColumn1 + ", " + keyColumn2 + " FROM " + lookupTable + " WHERE " + keyColumn1 + " IN (" + d.a(column1).c() + "))"));
            return;
        }
        if(!d.b(column1) && d.b(column2))
        {
            if(d.a(column2).b() == Operator.EQUAL)
                lookups.add(new g("", null, "", "WHERE (" + column1 + ") IN (SELECT " + keyColumn1 + " FROM " + lookupTable + " WHERE " + keyColumn2 + "= '" + escapeLiteral(d.a(column2).c()) + "' )"));
            else
            if(d.a(column2).b() == Operator.IN && d.a(column2).e() != null)
                lookups.add(new g("", null, "", "WHERE (" + column1 + ") IN (SELECT " + keyColumn1 + " FROM " + lookupTable + " WHERE " + keyColumn2 + " IN (" + joinQuoted((ArrayList)d.a(column2).e()) + "))"));
            else
            if(d.a(column2).b() == Operator.IN && TextUtil.startsWith(d.a(column2).c(), "SELECT", true))
                lookups.add(new g("", "", "", "WHERE (" + column1 + ", " + column2 + ") IN (SELECT " + keyColumn1 + ", " + keyColumn2 + " FROM " + lookupTable + " WHERE " + keyColumn2 + " IN (" + d.a(column2).c() + "))"));
        }
    }

    /**
     * Three-column form of addLookup for composite keys. It adds exactly one entry in every case
     * except when all three columns are recorded with EQUAL, which adds none.
     */
    private void addCompositeLookup(ArrayList<g> lookups, String column1, String column2, String column3, String keyColumn1, String keyColumn2, String keyColumn3, String lookupTable)
    {
        // Unrecorded columns keep NONE, so they fail every EQUAL test below and make the final
        // catch-all condition true.
        Operator operator1 = Operator.NONE;
        Operator operator2 = Operator.NONE;
        Operator operator3 = Operator.NONE;
        boolean hasColumn1 = d.b(column1);
        boolean hasColumn2 = d.b(column2);
        boolean hasColumn3 = d.b(column3);
        if(hasColumn1)
            operator1 = d.a(column1).b();
        if(hasColumn2)
            operator2 = d.a(column2).b();
        if(hasColumn3)
            operator3 = d.a(column3).b();
        // Two columns recorded as EQUAL filter the third, one filters the other two as a pair, and
        // anything else, including any non-EQUAL operator, checks the whole triple. Example:
        // productid = 5 and localeid = en recorded with EQUAL, channelid not, gives WHERE
        // (channelid) IN (SELECT channelid FROM ProductBasicInformationLocales WHERE productid=
        // '5' AND localeid= 'en' ).
        if(hasColumn1 && hasColumn2 && !hasColumn3 && operator1 == Operator.EQUAL && operator2 == Operator.EQUAL)
            lookups.add(new g("", "", "", "WHERE (" + column3 + ") IN (SELECT " + keyColumn3 + " FROM " + lookupTable + " WHERE " + keyColumn1 + "= '" + escapeLiteral(d.a(column1).c()) + "' AND " + keyColumn2 + "= '" + escapeLiteral(d.a(column2).c()) + "' )"));
        else
        if(hasColumn1 && !hasColumn2 && hasColumn3 && operator1 == Operator.EQUAL && operator3 == Operator.EQUAL)
            lookups.add(new g("", "", "", "WHERE (" + column2 + ") IN (SELECT " + keyColumn2 + " FROM " + lookupTable + " WHERE " + keyColumn1 + "= '" + escapeLiteral(d.a(column1).c()) + "' AND " + keyColumn3 + "= '" + escapeLiteral(d.a(column3).c()) + "' )"));
        else
        if(!hasColumn1 && hasColumn2 && hasColumn3 && operator2 == Operator.EQUAL && operator3 == Operator.EQUAL)
            lookups.add(new g("", "", "", "WHERE (" + column1 + ") IN (SELECT " + keyColumn1 + " FROM " + lookupTable + " WHERE " + keyColumn2 + "= '" + escapeLiteral(d.a(column2).c()) + "' AND " + keyColumn3 + "= '" + escapeLiteral(d.a(column3).c()) + "' )"));
        else
        if(hasColumn1 && !hasColumn2 && !hasColumn3 && operator1 == Operator.EQUAL)
            lookups.add(new g("", "", "", "WHERE (" + column2 + ", " + column3 + ") IN (SELECT " + keyColumn2 + ", " + keyColumn3 + " FROM " + lookupTable + " WHERE " + keyColumn1 + "= '" + escapeLiteral(d.a(column1).c()) + "' )"));
        else
        if(!hasColumn1 && hasColumn2 && !hasColumn3 && operator2 == Operator.EQUAL)
            lookups.add(new g("", "", "", "WHERE (" + column1 + ", " + column3 + ") IN (SELECT " + keyColumn1 + ", " + keyColumn3 + " FROM " + lookupTable + " WHERE " + keyColumn2 + "= '" + escapeLiteral(d.a(column2).c()) + "' )"));
        else
        if(!hasColumn1 && !hasColumn2 && hasColumn3 && operator3 == Operator.EQUAL)
            lookups.add(new g("", "", "", "WHERE (" + column1 + ", " + column2 + ") IN (SELECT " + keyColumn1 + ", " + keyColumn2 + " FROM " + lookupTable + " WHERE " + keyColumn3 + "= '" + escapeLiteral(d.a(column3).c()) + "' )"));
        else
        if(!hasColumn1 && !hasColumn2 && !hasColumn3 || operator1 != Operator.EQUAL || operator2 != Operator.EQUAL || operator3 != Operator.EQUAL)
            lookups.add(new g("", "", "", "WHERE (" + column1 + ", " + column2 + ", " + column3 + ") IN (SELECT " + keyColumn1 + ", " + keyColumn2 + ", " + keyColumn3 + " FROM " + lookupTable + ")"));
    }
}
