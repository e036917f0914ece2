package BelraRa;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Decides per table which parts of a query go to the remote API. It reads per-table config under
 * "other:" keys. Both maps are keyed by lower-case table name, and lookups pass the name through
 * TextUtil.toLowerRoot.
 */
public class ApiQueryTranslator extends vef {
    /**
     * Columns that getColumnRestriction reports as Ultimate, with size -1.
     */
    protected Hashtable<String, String[]> ultimateKeyColumns = new Hashtable<String, String[]>();
    /**
     * Columns that getColumnRestriction reports as RestrictedIn, with a batch size from
     * other:maxInSlice (100 as fallback).
     */
    protected Hashtable<String, String[]> restrictedInColumns = new Hashtable<String, String[]>();

    protected String tableName;

    // config is populated in initialize()
    private TableInfo config;
    private wte adminHelper;

    // Partial key optimization
    private trb partialKeyCriteria;
    private boolean savePartialKey = false;

    public ApiQueryTranslator() {

        ultimateKeyColumns.put("productcustomfields", new String[]{"Id", "ProductId"});

        ultimateKeyColumns.put("pricelistrecords",
                new String[]{"PriceListId", "Price", "SalePrice", "RetailPrice", "MapPrice", "CalculatedPrice"});
        ultimateKeyColumns.put("transactions", new String[]{"OrderId"});
        ultimateKeyColumns.put("shippingconsignments", new String[]{"OrderId"});
        ultimateKeyColumns.put("shippingconsignmentquotes", new String[]{"OrderId", "ShippingConsignmentId"});
        ultimateKeyColumns.put("pickupconsignments", new String[]{"OrderId"});
        ultimateKeyColumns.put("emailconsignments", new String[]{"OrderId"});
        ultimateKeyColumns.put("downloadconsignments", new String[]{"OrderId"});
        ultimateKeyColumns.put("coupons", new String[]{"id"});
        ultimateKeyColumns.put("ordershipments", new String[]{"OrderId", "Id"});
        ultimateKeyColumns.put("orderitems", new String[]{"OrderId", "Id"});
        ultimateKeyColumns.put("ordertaxes", new String[]{"OrderId", "Id"});
        ultimateKeyColumns.put("ordercoupons", new String[]{"OrderId"});
        ultimateKeyColumns.put("ordermessages", new String[]{"OrderId"});
        ultimateKeyColumns.put("orderrefunds", new String[]{"OrderId"});
        ultimateKeyColumns.put("orderrefundsitems", new String[]{"OrderId"});
        ultimateKeyColumns.put("orderrefundspayments", new String[]{"OrderId"});
        ultimateKeyColumns.put("ordershippingaddresses", new String[]{"OrderId"});
        ultimateKeyColumns.put("categories", new String[]{"Name", "PageTitle"});
        ultimateKeyColumns.put("shippingmethods", new String[]{"ZoneId"});
        ultimateKeyColumns.put("channellistings", new String[]{"ChannelId", "Listingid"});
        ultimateKeyColumns.put("productvideos", new String[]{"ProductId", "Id"});
        ultimateKeyColumns.put("productrules", new String[]{"ProductId", "Id"});
        ultimateKeyColumns.put("productskus", new String[]{"ProductId", "Id"});
        ultimateKeyColumns.put("productoptionvalues", new String[]{"ProductId", "OptionId"});
        ultimateKeyColumns.put("productoptions", new String[]{"ProductId", "Id"});
        ultimateKeyColumns.put("productimages", new String[]{"ProductId"});
        ultimateKeyColumns.put("productmetafields", new String[]{"ProductId", "Id"});
        ultimateKeyColumns.put("productvariants", new String[]{"ProductId"});
        ultimateKeyColumns.put("productreviews", new String[]{"ProductId"});
        ultimateKeyColumns.put("taxclasses", new String[]{"Id"});
        ultimateKeyColumns.put("blogposts", new String[]{"Id"});
        ultimateKeyColumns.put("channels", new String[]{"Id"});
        ultimateKeyColumns.put("currencies", new String[]{"Id"});
        ultimateKeyColumns.put("customergroups", new String[]{"Id"});
        ultimateKeyColumns.put("orders", new String[]{"Id"});
        ultimateKeyColumns.put("productvariantvalues", new String[]{"ProductId"});
        ultimateKeyColumns.put("paymentmethods", new String[]{"OrderId", "CheckoutId"});
        ultimateKeyColumns.put("shipmentitems", new String[]{"OrderId"});
        ultimateKeyColumns.put("orderitemoptionvalues", new String[]{"OrderId", "OrderItemId"});
        ultimateKeyColumns.put("couponcodes", new String[]{"PromotionId"});
        ultimateKeyColumns.put("siteroutes", new String[]{"SiteId"});
        ultimateKeyColumns.put("customermetafields", new String[]{"CustomerId", "Id"});
        ultimateKeyColumns.put("channelmetafields", new String[]{"ChannelId", "Id"});

        restrictedInColumns.put("customeraddresses", new String[]{"Id", "CustomerId", "Company"});
        restrictedInColumns.put("categories", new String[]{"Id", "ParentId", "TreeId", "CategoryUUID"});
        restrictedInColumns.put("categorytrees", new String[]{"Id", "Channels"});
        restrictedInColumns.put("channellistings", new String[]{"ProductId"});
        restrictedInColumns.put("channels", new String[]{"Platform", "status", "type"});
        restrictedInColumns.put("customers", new String[]{"Id", "Company", "Email", "CustomerGroupId", "RegistrationIpAddress"});
        restrictedInColumns.put("pages", new String[]{"Id"});
        restrictedInColumns.put("pricelistassignments", new String[]{"Id", "CustomerGroupId", "PriceListId", "ChannelId"});
        restrictedInColumns.put("pricelistrecords", new String[]{"ProductId", "VariantId", "Sku"});
        restrictedInColumns.put("pricelists", new String[]{"Id"});
        restrictedInColumns.put("products", new String[]{"Id", "Sku", "InventoryLevel", "Categories"});
        restrictedInColumns.put("redirects", new String[]{"Id"});
        restrictedInColumns.put("productbulkpricingrules", new String[]{"ProductId"});
        restrictedInColumns.put("brands", new String[]{"Id"});
        restrictedInColumns.put("taxproperties", new String[]{"Id"});
        restrictedInColumns.put("pickup", new String[]{"OrderId", "Id"});
        restrictedInColumns.put("producttaxproperties", new String[]{"ProductId"});
        restrictedInColumns.put("taxcustomers", new String[]{"CustomerId"});
        restrictedInColumns.put("taxzones", new String[]{"Id"});
        restrictedInColumns.put("taxrates", new String[]{"Id", "TaxZoneId"});
        restrictedInColumns.put("subscribers", new String[]{"Id"});
        restrictedInColumns.put("sites", new String[]{"ChannelId"});
        restrictedInColumns.put("scripts", new String[]{"ChannelId"});
        restrictedInColumns.put("pickupmethods", new String[]{"Id"});
        restrictedInColumns.put("customsinformation", new String[]{"ProductId"});
        restrictedInColumns.put("inventorylocations", new String[]{"Id", "Code", "TypeId"});
        restrictedInColumns.put("customersegments", new String[]{"Id"});
        restrictedInColumns.put("inventoryitems", new String[]{"VariantId", "ProductId", "Sku"});
        restrictedInColumns.put("inventoryitemlocations", new String[]{"VariantId", "ProductId", "Sku", "LocationId", "LocationCode"});


    }

    @Override
    public pob prepare(aob query) throws Exception {
        // Records the query's table name before the base class prepares the query.
        tableName = TextUtil.toLowerRoot(query.e().a().b().c());
        return super.prepare(query);
    }

    @Override
    public void initialize() throws DriverException {
        // urlBuilder has to exist before config is applied to it at the end.
        urlBuilder = new BigCommerceUrlBuilder();
        config = ProviderUtils.resolveTable(null, J.e().a().b().c());

        // Used for caching - see adjustPartialKey()
        String propValue = config.getProperty("other:saveKeySqlCriteria");
        // Enables capture of Id = value criteria in canPushCriteria for use by adjustPartialKey.
        // False is the fallback.
        savePartialKey = TextUtil.toBoolean(propValue, false);

        urlBuilder.setTableInfo(config);
    }

    // Order by is only pushed when the table defines 'supportsorderby'
    @Override
    protected boolean supportsOrderBy(OrderByItem item, fob query) {
        // Any DriverException while reading the table config also keeps order by local.
        try {
            String value = S.findColumn(item.getColumnName()).getProperty("other:supportsorderby");
            if (!TextUtil.toBoolean(value, false)) {
                return false;
            }
            return true;
        } catch (DriverException e) {
            return false;
        }
    }


    /**
     * Can the expression in a selection clause for example COUNT() or the expression in an order by clause be evaluated
     * remotely by the wrapped data source
     *
     * @param expression The expression to evaluate for push down
     * @param query      the Query which owns the expression
     * @return true if the source can execute the expression
     */
    @Override
    protected boolean canPushCount(SelectItem expression, fob query) {

        ptb sql;

        sql = J.e().a().h();

        // COUNT is pushed only when other:countSupported is set and the query has one selected
        // item and one COUNT argument. There must also be no extra criteria, and any where clause
        // must be a single EQUAL on other:countRequiredColumn.
        if (expression instanceof FunctionSelectItem && TextUtil.equalsIgnoreCase(expression.getItemName(), "COUNT")) {

            try {
                // config may not be initialized yet
                if (config != null) {

                    String value = config.getProperty("other:countSupported");
                    if (TextUtil.toBoolean(value, false)) {

                        // A single column with count

                        if (sql.a().size() != 1) {
                            return false;
                        }

                        FunctionSelectItem count = (FunctionSelectItem) expression;
                        if (count.o().size() != 1) {
                            return false;
                        }

                        // Do not use count support when there are additional criteria clauses
                        if (!sql.b().isEmpty()) {
                            return false;
                        }

                        // If there is a where clause it must be an equality on the required column
                        if (sql.ad_() != null) {
                            // A where clause that is not a single criterion disables pushing.
                            if ((sql.ad_() instanceof trb)) {
                                String requiredColumn = config.getProperty("other:countRequiredColumn");
                                trb criterion = (trb) sql.ad_();
                                if (TextUtil.isEmpty(requiredColumn) ||
                                        !TextUtil.equalsIgnoreCase(requiredColumn, criterion.i()) ||
                                        criterion.k() != Operator.EQUAL) {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        }

                        SelectItem field = count.o().get(0);

                        // A WildcardMatcher argument is accepted without further checks.
                        if (field instanceof WildcardMatcher) {
                            return true;
                        }
                        // For a column reference the table must allow counting by that key
                        if (field instanceof ColumnSelectItem) {
                            String key;

                            // With a composite key a column count is never pushed. Otherwise the
                            // column's own setting decides.
                            if (!TextUtil.toBoolean(config.getProperty("other:hasCompositeKey"), false)) {
                                key = ((ColumnSelectItem) field).getItemName();

                                return S.findColumn(key).isPrimaryKey();
                            }
                        }
                    }
                }
                // For a COUNT expression every remaining path returns false, not the base class
                // result.
                return false;
            } catch (DriverException e) {
                return false;
            }
        }
        // Return base class calculation
        return super.canPushCount(expression, query);
    }

    /**
     * Return a value indicating whether something needs to be in the where clause
     * or if its enough to know whether its in the select.
     * */
    @Override
    protected Object getColumnRestriction(trb criterion, ztb table, String key) throws DriverException {

        // This local shadows the field. It comes from the criterion's table rather than from the
        // query recorded in prepare.
        String tableName = TextUtil.toLowerRoot(table.c());
        // RestrictedIn is checked first, so a column listed in both maps would be reported as
        // RestrictedIn.
        if (restrictedInColumns.containsKey(tableName) && TextUtil.arrayContains(restrictedInColumns.get(tableName), key, true)) {

            int restrictedBatchSize = 100;
            String value = config.getProperty("other:maxInSlice");
            restrictedBatchSize = TextUtil.toInt(value, 100);
            return new zge(zge.a.RestrictedIn, restrictedBatchSize);
        }

        if (ultimateKeyColumns.containsKey(tableName) && TextUtil.arrayContains(ultimateKeyColumns.get(tableName), key, true)) {
            return new zge(zge.a.Ultimate, -1);
        }

        // Return the base class calculation
        return super.getColumnRestriction(criterion, table, key);
    }

    /**
     * Paging is pushed when no other condition prevents it and the requested size
     * is within the configured PageSize (250 by default).
     * */
    @Override
    protected boolean canPushPage(Expression limit) {
        try {
            if (I.a().h().i() != null)
                return false;

            // Only a positive requested size up to PageSize is pushed here. For example, 300
            // against the default 250 goes to the base class. An exception returns false instead.
            if (TextUtil.toInt(limit.getValue(), 0) > 0) {
                if (TextUtil.toInt(limit.getValue(), 0) <= TextUtil.toInt(H.getProperty("PageSize"), 250)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return super.canPushPage(limit);
    }


    @Override
    protected boolean canPushCriteria(Expression where, fob query) {

        if (where instanceof jrb) {
            jrb clause = (jrb) where;
            // "Or" clauses are left to the base class
            if (clause.e() == rsb.Or) {
                return super.canPushCriteria(where, query);
            }

            boolean left;
            boolean right;

            // Both sides are evaluated without short-circuit, so side effects on either side still
            // happen: saving partialKeyCriteria and moving IN values to the Where matcher.
            left = canPushCriteria(clause.c(), query);
            right = canPushCriteria(clause.d(), query);

            return left && right;
        }

        if (where instanceof trb) {

            trb criterion = (trb) where;
            Operand columnRef = new Operand();
            Operand filter = new Operand();
            Operator op = criterion.k();

            // Only Id = value is remembered, and a later match replaces an earlier one.
            if (savePartialKey) {
                if (criterion.e() instanceof ColumnSelectItem) {
                    if (TextUtil.equalsIgnoreCase(((ColumnSelectItem) criterion.e()).getItemName(), "Id")) {
                        if (op == Operator.EQUAL) {
                            // Save for the adjustPartialKey callback
                            partialKeyCriteria = criterion;
                        }
                    }
                }
            }
            boolean allowed = false;
            try {

                // If the column or values cannot be resolved, the criterion is evaluated locally.
                ExpressionUtil.resolveOperands(criterion, columnRef, filter, S, op, "other:internalname");
            } catch (Exception e) {
                return false;
            }
            try {
                // A table with no config leaves allowed false, so an IN list is then handled
                // locally.
                allowed = TextUtil.toBoolean(S.findColumn(columnRef.column.getColumnName()).getProperty("other:supportsIn"), false);
            } catch (Exception e) {
                // No table match
            }

            if (op == Operator.IN && !allowed) {
                // Move right side to the Matcher
                a(criterion.f(), tpb.Where);
                return false;
            }
            // Large or sub-query NOT IN lists are not pushed
            if (op == Operator.NOT_IN && (filter.values.size() > 100 || criterion.f() instanceof ytb)) {
                return false;
            }
        }

        return super.canPushCriteria(where, query);
    }

    @Override
    protected pob createAdminQuery(ptb query) {
        ztb tbl;
        TableInfo table;
        try {
            // Tables flagged other:isAdminApi get their query from one wte helper. It is created
            // once and given H again on every call. Any exception falls back to the base class.
            tbl = query.s();

            if (tbl != null) {
                if (!lub.g(tbl.c()) && !tbl.r()) {
                    table = ProviderUtils.resolveTable(null, tbl.c());
                    if (TextUtil.toBoolean(table.getProperty("other:isAdminApi"), false)) {
                        if (adminHelper == null) {
                            adminHelper = new wte();
                        }
                        adminHelper.a(H);
                        return adminHelper.c(J);
                    }
                }
            }
        } catch (Exception e) {

        }
        return super.createAdminQuery(query);
    }

    /**
     * Marks the saved Id criterion as a partial key when Id is bound without product_id
     * */
    @Override
    protected void adjustPartialKey(ptb query) {

        // Runs only when capture is enabled and urlBuilder holds bound parameters. If an Id column is bound
        // but no ProductId column under key product_id, the saved Id criterion is added back as a
        // Where clause and the query is marked Partial.
        if (!savePartialKey) {
            return;
        }

        if (urlBuilder.getParameters().size() < 1) {
            return;
        }

        boolean hasProdId = false;
        boolean hasId = false;
        String key;

        Enumeration<String> keys = urlBuilder.getParameters().keys();
        while (keys.hasMoreElements()) {
            key = keys.nextElement();
            RequestParameter param = urlBuilder.getParameters().get(key);
            // Parameters with no column are skipped.
            if (param.getColumn() != null) {
                String column = param.getColumn().getColumnName();
                if (TextUtil.equalsIgnoreCase(column, "ProductId") && TextUtil.equalsIgnoreCase(key, "product_id")) {
                    hasProdId = true;
                    continue;
                }
                if (TextUtil.equalsIgnoreCase(column, "Id")) {
                    hasId = true;
                }

            }
        }
        if (hasId && !hasProdId) {
            a(partialKeyCriteria, tpb.Where);
            a(jqb.Partial);

        }
    }

}
