/*
 * Turns a parsed SQL statement into a versioned REST request path plus a map of named request
 * parameters, using the table and column "other:" metadata properties to pick names and API
 * versions. A caller passes each select item to handleSelectField, each WHERE predicate to
 * applyFilter and each ORDER BY item to applySort, then calls buildRequestPath, which reads the
 * state those calls left behind. The shared state is the inherited parameters map, apiVersion,
 * primaryKeyFiltered, the include_fields list and the count flag. getColumns sets apiVersion as a
 * side effect, and applyFilter reaches it through getFilterName before any version-dependent
 * branch runs. resolveFieldPath later maps each collected parameter onto a URL name or a JSON body
 * path.
 */
package BelraRa;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Adds table-specific rules to the generic REST builder, chosen by comparing the table name
 * case-insensitively and by reading "other:" properties on the table and its columns.
 */
public class BigCommerceUrlBuilder extends RestRequestBuilder
{

    /**
     * Starts with include_fields enabled, so a SELECT on Categories asks only for the collected
     * fields until a select item rules that out.
     */
    public BigCommerceUrlBuilder()
    {
        primaryKeyFiltered = false;
        previousPrimaryKeyFiltered = false;
        includeCustomFields = false;
        // Holds internal field names, each followed by a comma, e.g. "id,name,"; buildRequestPath
        // strips the trailing comma before sending it.
        includeFields = new StringBuilder();
        useIncludeFields = true;
        aliases = new Hashtable<>();
        countQuery = false;
    }

    @Override
    public String buildRequestPath()
        throws DriverException
    {
        // Defaults for the flags passed to composePath: include parameters on, add-all on, URL
        // parameters off; the branches below adjust them per statement and table.
        boolean appendIncludeParams = true;
        boolean addAllIfNoSpecialFilter = true;
        boolean appendURLParams = false;
        // These four tables lose the add-all default, though a Customers INSERT or UPDATE turns it
        // back on below.
        if(TextUtil.equalsIgnoreCase(tableName, "PriceLists") || TextUtil.equalsIgnoreCase(tableName, "PriceListAssignments") || TextUtil.equalsIgnoreCase(tableName, "Customers") || TextUtil.equalsIgnoreCase(tableName, "Redirects"))
            addAllIfNoSpecialFilter = false;
        // The prefix takes checkout_id over order_id, e.g. checkout_id 42 gives "C_42_", order_id
        // 7 gives "O_7_"; with neither it stays empty, and other tables leave it null so getPrefix
        // returns "".
        if(TextUtil.equalsIgnoreCase(tableName, "paymentmethods"))
        {
            prefix = new StringBuilder();
            if(parameters.containsKey("checkout_id"))
                prefix.append("C_").append(parameters.get("checkout_id").getValue()).append("_");
            else
            if(parameters.containsKey("order_id"))
                prefix.append("O_").append(parameters.get("order_id").getValue()).append("_");
        }
        // A child table counts as one only when the table property says so; a missing property
        // means false.
        boolean isChildTable = TextUtil.toBoolean(tableInfo.getProperty("other:isChildTable"), false);
        // Plain SELECTs always switch add-all off and URL parameters on; a COUNT query takes the
        // other branches instead.
        if(statementType == StatementType.SELECT && !isCountQuery())
        {
            addAllIfNoSpecialFilter = false;
            StringBuilder includes = new StringBuilder();
            // The custom-field include has a different name per table, and only these three tables
            // get one.
            if(includeCustomFields)
                if(TextUtil.equalsIgnoreCase(tableName, "Customers") || TextUtil.equalsIgnoreCase(tableName, "CustomerAddresses"))
                    includes.append("formfields");
                else
                if(TextUtil.equalsIgnoreCase(tableName, "Products"))
                    includes.append("custom_fields");
            // The extra includes and include_fields are skipped only when a child table is already
            // filtered by primary key; any other case adds them.
            if(!primaryKeyFiltered || !isChildTable)
            {
                String additionalInclude = tableInfo.getProperty("other:appendIncludeParams");
                if(!TextUtil.isEmpty(additionalInclude))
                    includes.append(includes.length() == 0 ? "" : ",").append(additionalInclude);
                // Both this property and the collected list write the same "include_fields" key,
                // so when useIncludeFields is true the collected list, e.g. "id,name," sent as
                // "id,name", replaces the configured value.
                String additionalIncludeFields = tableInfo.getProperty("other:addIncludeFields");
                if(!TextUtil.isEmpty(additionalIncludeFields))
                    parameters.put("include_fields", new RequestParameter("include_fields", additionalIncludeFields, Operator.EQUAL, null, ""));
                if(useIncludeFields)
                    parameters.put("include_fields", new RequestParameter("include_fields", includeFields.toString().substring(0, includeFields.length() - 1), Operator.EQUAL, null, ""));
            }
            // The include parameter carries the path "/json/data", unlike the other parameters
            // built here, which carry an empty path.
            if(includes.length() > 0)
                parameters.put("include", new RequestParameter("include", includes.toString(), Operator.EQUAL, null, "/json/data"));
            appendURLParams = true;
        } else
        if(TextUtil.equalsIgnoreCase(tableName, "Customers") || TextUtil.equalsIgnoreCase(tableName, "CustomerAddresses"))
        {
            if(statementType == StatementType.UPDATE || statementType == StatementType.INSERT)
            {
                appendIncludeParams = false;
                addAllIfNoSpecialFilter = true;
            } else
            {
                appendURLParams = true;
            }
        }
        // A DELETE sends its filters in the URL only when the table opts in; the opt-in also
        // switches add-all off.
        if(statementType == StatementType.DELETE)
            if(TextUtil.toBoolean(tableInfo.getProperty("other:appendURLParams"), false))
            {
                appendURLParams = true;
                addAllIfNoSpecialFilter = false;
            }
        // Saves the flag before the alias check can clear it, so wasPrimaryKeyFiltered reports
        // what applyFilter set.
        previousPrimaryKeyFiltered = primaryKeyFiltered;
        // The primary-key flag survives only if every registered alias appears among the
        // parameters under either its alias or its mapped column name; the first one missing
        // clears it. With no aliases the flag is kept.
        for(Enumeration en = aliases.keys(); en.hasMoreElements();)
        {
            String alias = (String)en.nextElement();
            if(!parameters.containsKey(alias) && !parameters.containsKey(aliases.get(alias)))
            {
                primaryKeyFiltered = false;
                break;
            }
        }

        // An "id:in" or "id:not_in" parameter makes getColumns drop the "{id}" path templates.
        // This call also sets apiVersion, which the return line reads.
        String tableEndpoint = composePath(parameters, getColumns(!parameters.containsKey("id:in") && !parameters.containsKey("id:not_in")), true, addAllIfNoSpecialFilter, true, appendURLParams, appendIncludeParams, false, requestContext);
        // COUNT queries append the table's count endpoint suffix when it is configured; otherwise
        // the normal endpoint is used.
        if(isCountQuery() && !TextUtil.isEmpty(tableInfo.getProperty("other:countEndpoint")))
            tableEndpoint += tableInfo.getProperty("other:countEndpoint");
        // For example, apiVersion 3 and endpoint "items" give "/v3/items".
        return "/v" + apiVersion + "/" + tableEndpoint;
    }

    public boolean isCountQuery()
    {
        return countQuery;
    }

    /**
     * Picks the comma-separated path template for the statement type from the table properties,
     * and as a side effect sets apiVersion for that statement type.
     */
    protected String[] getColumns(boolean forceIncludeId)
        throws DriverException
    {
        String columns[] = null;
        // API version 2 is the fallback. INSERT, UPDATE and DELETE may override it with
        // "other:cudApiVersion", e.g. apiVersion 3 and cudApiVersion 2 give 3 for SELECT and 2 for
        // writes.
        int defaultApiVersion = TextUtil.toInt(tableInfo.getProperty("other:apiVersion"), 2);
        if(statementType == StatementType.INSERT || statementType == StatementType.UPDATE || statementType == StatementType.DELETE)
        {
            defaultApiVersion = TextUtil.toInt(tableInfo.getProperty("other:cudApiVersion"), defaultApiVersion);
        }
        setApiVersion(defaultApiVersion);
        String columnString = null;
        if(statementType == StatementType.INSERT)
            columnString = tableInfo.getProperty("other:insert");
        else
        if(statementType == StatementType.UPDATE)
            columnString = tableInfo.getProperty("other:update");
        else
        if(statementType == StatementType.DELETE)
            columnString = tableInfo.getProperty("other:delete");
        else
            columnString = tableInfo.getProperty("other:select");
        // An empty template leaves columns null, which ends in the error below.
        if(!TextUtil.isEmpty(columnString))
            columns = TextUtil.split(columnString, ",");
        if(columns != null)
        {
            // With forceIncludeId every template is returned, including those that contain "{id}".
            if(forceIncludeId)
                return columns;
            // Otherwise any template containing "{id}", in any letter case, is dropped, leaving
            // only templates that need no id.
            ArrayList col = new ArrayList();
            for(int i = 0; i < columns.length; i++)
                if(!TextUtil.contains(columns[i], "{id}", true))
                    col.add(columns[i]);

            return TextUtil.toArray(col);
        } else
        {
            // A table without a template for this statement type is reported as an invalid table
            // name.
            throw ErrorFactory.create(0x60004, ErrorSource.DATA_SOURCE, TextUtil.format("Invalid table name '{0}'", tableName));
        }
    }

    /**
     * Decides whether the API can take the operator for this column; applyFilter refuses the
     * filter when this is false.
     */
    private boolean isOperatorSupported(Operator operator, ColumnInfo column)
        throws DriverException
    {
        boolean isSupported = false;
        // With inequality support, equality, the four comparisons, IN and NOT_IN are allowed, but
        // LIKE and NOT_EQUAL are not.
        if(TextUtil.toBoolean(column.getProperty("other:inequalitysupport"), false))
            isSupported = operator == Operator.EQUAL || operator == Operator.BIGGER || operator == Operator.BIGGER_EQUAL || operator == Operator.SMALLER_EQUAL || operator == Operator.SMALLER || operator == Operator.IN || operator == Operator.NOT_IN;
        else
        if(TextUtil.equalsIgnoreCase(tableName, "ProductOptionValues"))
            isSupported = operator == Operator.EQUAL;
        else
            isSupported = operator == Operator.EQUAL || operator == Operator.IN || operator == Operator.LIKE || operator == Operator.NOT_EQUAL && TextUtil.toBoolean(column.getProperty("other:supportsNotEqual"), false);
        return isSupported;
    }

    /**
     * For product child tables, a WHERE clause with an Id but no ProductId never skips a record;
     * every other case uses the base rule.
     */
    @Override
    public boolean shouldSkipRecord(Expression record, ArrayList<RequestParameter> filteredParams, boolean apiFilterApplied)
        throws DriverException
    {
        if(TextUtil.equalsIgnoreCase(tableName, "ProductReviews") || TextUtil.equalsIgnoreCase(tableName, "ProductVariants") || TextUtil.equalsIgnoreCase(tableName, "ProductVideos") || TextUtil.equalsIgnoreCase(tableName, "ProductImages") || TextUtil.equalsIgnoreCase(tableName, "ProductCustomFields"))
        {
            Expression where = statement.getWhereClause();
            String id = ExpressionUtil.findColumnValue(where, "Id");
            String productId = ExpressionUtil.findColumnValue(where, "ProductId");
            if(!TextUtil.isEmpty(id) && TextUtil.isEmpty(productId))
                return false;
        }
        return super.shouldSkipRecord(record, filteredParams, apiFilterApplied);
    }

    /**
     * Always returns true, even when the base class rejects the item; only accepted items are
     * examined for COUNT and include_fields.
     */
    @Override
    public boolean handleSelectField(SelectItem column)
        throws DriverException
    {
        if(super.handleSelectField(column))
        {
            // A COUNT item records its alias for getCountAlias and stops here, so it doesn't
            // affect include_fields.
            if(detectCountField(column))
            {
                countAlias = column.getAlias();
                return true;
            }
            // Only plain column items of Categories, not wildcards, can add to include_fields; any
            // item from another table turns the feature off.
            if(TextUtil.equalsIgnoreCase(tableName, "Categories") && (column instanceof ColumnSelectItem) && !(column instanceof WildcardMatcher))
            {
                // Once useIncludeFields is false, later flagged columns add nothing, so a single
                // unflagged column disables the list for the whole query.
                if(useIncludeFields && TextUtil.toBoolean(metadata.getColumn(column.getItemName()).getProperty("other:includefields"), false))
                {
                    String fieldName = metadata.getColumn(column.getItemName()).getProperty("other:internalname");
                    // Duplicates are found by wrapping in commas: with list "id,name," and field
                    // "name", ",id,name," contains ",name,", so it is not added again.
                    if(!TextUtil.contains("," + includeFields, "," + fieldName + ",", true))
                    {
                        includeFields.append(fieldName);
                        includeFields.append(",");
                    }
                } else
                if(includeFields.length() > 0 || useIncludeFields)
                {
                    // A column without the include flag clears the collected list and disables
                    // include_fields, so the API returns all fields.
                    includeFields.setLength(0);
                    useIncludeFields = false;
                }
            } else
            {
                useIncludeFields = false;
            }
            return true;
        } else
        {
            return true;
        }
    }

    /**
     * Returns true when the predicate was turned into request parameters and false when it was
     * not, leaving the predicate for the caller to handle.
     */
    @Override
    public boolean applyFilter(Operator operator, Operand columnOperand, Operand valueOperand, boolean apiFilterApplied)
        throws DriverException
    {
        // Rejects the filter when one was already applied, the column isn't filterable, the
        // operator isn't supported, or the operator isn't listed in the column's
        // "other:supportedoperators".
        if(apiFilterApplied || !isFilterAllowed(columnOperand) || !isOperatorSupported(operator, columnOperand.column) || !ExpressionUtil.listsOperator(columnOperand.column.getProperty("other:supportedoperators"), operator))
            return false;
        boolean isFilterPushed = true;
        String filterName = null;
        int dataType = 0;
        ColumnInfo column = columnOperand.column;
        String columnKey = column.getColumnName();
        // getFilterName also calls getColumns, which sets apiVersion; the version checks below
        // depend on that.
        filterName = getFilterName(column);
        // With "other:removeBrackets", "[" and "]" are stripped from every IN value, or from the
        // single text when there is no value list.
        if(TextUtil.toBoolean(column.getProperty("other:removeBrackets"), false))
            if(valueOperand.values != null)
            {
                for(int i = 0; i < valueOperand.values.size(); i++)
                    valueOperand.values.set(i, TextUtil.removeChars(valueOperand.values.get(i), "[]"));

            } else
            {
                valueOperand.text = TextUtil.removeChars(valueOperand.text, "[]");
            }
        dataType = column.getDataType();
        String columnName = column.getProperty("internalname");
        // Kept in a field so the VARCHAR IN branch below can read it.
        supportsIn = TextUtil.toBoolean(column.getProperty("other:supportsIn"), false);
        // The filter name may list several API parameter names, e.g. "a:min,a:max", which the
        // branches below search by suffix or substring.
        String filterParts[] = TextUtil.split(filterName, ",");
        // A "*" value on such columns is left for the caller, since false means the filter wasn't
        // pushed.
        if(TextUtil.toBoolean(column.getProperty("other:supportStarValueAtClientSide"), false) && TextUtil.equalsIgnoreCase(valueOperand.getText(), "*"))
            return false;
        if(dataType == java.sql.Types.TIMESTAMP)
        {
            // Several branches below shift startDate in place by whole days before formatting it.
            DateValue startDate = DateValue.parse(valueOperand.text).normalize();
            String dateFilterParts[] = TextUtil.split(filterName, ",");
            // Version 2 sorts the filter parts by substring into min, max and exact names; if
            // several parts match one kind, the last one wins.
            if(apiVersion == 2)
            {
                String minParam = null;
                String maxParam = null;
                String exactParam = null;
                for(int i = 0; i < dateFilterParts.length; i++)
                    if(TextUtil.contains(dateFilterParts[i], "min", true))
                        minParam = dateFilterParts[i];
                    else
                    if(TextUtil.contains(dateFilterParts[i], "max", true))
                        maxParam = dateFilterParts[i];
                    else
                        exactParam = dateFilterParts[i];

                // A strict greater-than moves the date forward one day and uses the min parameter,
                // e.g. day D becomes min D+1; without a min name the filter isn't pushed.
                if(operator.equals(Operator.BIGGER) || operator.equals(Operator.BIGGER_EQUAL))
                {
                    if(operator.equals(Operator.BIGGER))
                        startDate.addDays(1);
                    if(!TextUtil.isEmpty(minParam))
                        parameters.put(minParam, new RequestParameter(minParam, startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
                    else
                        isFilterPushed = false;
                } else
                if(operator.equals(Operator.SMALLER) || operator.equals(Operator.SMALLER_EQUAL))
                {
                    // A strict less-than moves back one day into the max parameter, e.g. day D
                    // becomes max D-1.
                    if(operator.equals(Operator.SMALLER))
                        startDate.addDays(-1);
                    if(!TextUtil.isEmpty(maxParam))
                        parameters.put(maxParam, new RequestParameter(maxParam, startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
                    else
                        isFilterPushed = false;
                } else
                if(operator.equals(Operator.EQUAL))
                {
                    // Equality uses the exact name when there is one; otherwise it sets min and
                    // max to the same instant; if either is missing the filter isn't pushed.
                    if(!TextUtil.isEmpty(exactParam))
                        parameters.put(exactParam, new RequestParameter(exactParam, startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
                    else
                    if(!TextUtil.isEmpty(maxParam) && !TextUtil.isEmpty(minParam))
                    {
                        parameters.put(minParam, new RequestParameter(minParam, startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
                        parameters.put(maxParam, new RequestParameter(maxParam, startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
                    } else
                    {
                        isFilterPushed = false;
                    }
                } else
                {
                    // Other operators such as NOT_EQUAL aren't pushed for version 2 dates.
                    isFilterPushed = false;
                }
                // Returns early, so a version 2 date filter never sets primaryKeyFiltered.
                return isFilterPushed;
            } else
            if(operator.equals(Operator.EQUAL))
            {
                // From version 3, equality is pushed only when the column's internal name is among
                // the filter parts; the other operators always go to putDateFilter.
                if(TextUtil.arrayContains(dateFilterParts, columnName, true))
                    putDateFilter(operator, columnName, startDate, columnOperand, column);
                else
                    isFilterPushed = false;
            } else
            {
                putDateFilter(operator, columnName, startDate, columnOperand, column);
            }
        } else
        if(dataType == java.sql.Types.INTEGER || dataType == java.sql.Types.DOUBLE || dataType == java.sql.Types.DECIMAL || dataType == java.sql.Types.BIGINT)
        {
            // Version 3 numbers map each comparison to a suffixed parameter found by findMatch,
            // falling back to the internal name plus that suffix.
            if(apiVersion == 3)
            {
                if(operator.equals(Operator.EQUAL))
                {
                    // On DELETE a configured delete name takes the value instead of the normal
                    // filter name.
                    String deleteName = columnOperand.column.getProperty("other:deleteName");
                    if(!TextUtil.isEmpty(deleteName) && statementType == StatementType.DELETE)
                        parameters.put(deleteName, new RequestParameter(deleteName, TextUtil.cleanValue(valueOperand.getText()), Operator.EQUAL, columnOperand.column, ""));
                    else
                    if(TextUtil.arrayContains(filterParts, column.getProperty("internalname"), true))
                        parameters.put(columnName, new RequestParameter(columnName, TextUtil.cleanValue(valueOperand.getText()), Operator.EQUAL, columnOperand.column, ""));
                    else
                    {
                        // Each ":in" part is stored under the column name, so a later part
                        // replaces an earlier one and only the last goes out.
                        for(int i = 0; i < filterParts.length; i++)
                            if(TextUtil.contains(filterParts[i], ":in", true))
                                parameters.put(columnKey, new RequestParameter(filterParts[i], TextUtil.cleanValue(valueOperand.getText()), Operator.EQUAL, columnOperand.column, ""));

                    }
                } else
                if(operator.equals(Operator.BIGGER))
                {
                    // E.g. parts "price:min,price:greater" with "> 5" give "price:greater=5"; with
                    // no such part, "price:greater" is used anyway.
                    String greaterParam = findMatch(filterParts, ":greater", columnName + ":greater");
                    parameters.put(greaterParam, new RequestParameter(greaterParam, TextUtil.cleanValue(valueOperand.getText()), Operator.EQUAL, columnOperand.column, ""));
                } else
                if(operator.equals(Operator.BIGGER_EQUAL))
                {
                    String minParam = findMatch(filterParts, ":min", columnName + ":min");
                    parameters.put(minParam, new RequestParameter(minParam, TextUtil.cleanValue(valueOperand.getText()), Operator.EQUAL, columnOperand.column, ""));
                } else
                if(operator.equals(Operator.SMALLER))
                {
                    String lessParam = findMatch(filterParts, ":less", columnName + ":less");
                    parameters.put(lessParam, new RequestParameter(lessParam, TextUtil.cleanValue(valueOperand.getText()), Operator.EQUAL, columnOperand.column, ""));
                } else
                if(operator.equals(Operator.SMALLER_EQUAL))
                {
                    String maxParam = findMatch(filterParts, ":max", columnName + ":max");
                    parameters.put(maxParam, new RequestParameter(maxParam, TextUtil.cleanValue(valueOperand.getText()), Operator.EQUAL, columnOperand.column, ""));
                } else
                if(operator.equals(Operator.IN) || operator.equals(Operator.NOT_IN))
                {
                    // Joins the values with commas and drops the trailing one, e.g. 1, 2 and 3
                    // give "1,2,3"; an empty list gives "".
                    StringBuilder values = new StringBuilder();
                    for(String item : valueOperand.values)
                        values.append(item).append(",");

                    String value = values.toString();
                    if(value.length() > 0)
                        value = value.substring(0, value.length() - 1);
                    // e.g. "NOT IN" becomes the ":not_in" suffix
                    String suffix = ":" + TextUtil.replace(TextUtil.toLowerRoot(OperatorText.textOf(operator)), " ", "_");
                    // The suffix from the comment above is matched against the filter parts,
                    // falling back to internal name plus suffix.
                    String paramKey = findMatch(filterParts, suffix, columnName + suffix);
                    parameters.put(paramKey, new RequestParameter(paramKey, value, operator, columnOperand.column, ""));
                } else
                {
                    // Other operators are passed through unchanged, keyed by the lowercased
                    // internal name and named by the query's own column text.
                    parameters.put(columnOperand.column.getProperty("internalname").toLowerCase(), new RequestParameter(columnOperand.text, valueOperand.text, operator, columnOperand.column, ""));
                }
            } else
            {
                // Version 2 numbers use the first filter part as the lower bound and the second as
                // the upper bound. For "a_min,a_max", "> 5" gives a_min=6 and "< 5" gives a_max=4;
                // text that toInt can't parse takes its default 0.
                int number = TextUtil.toInt(valueOperand.text, 0);
                String nameParts[] = TextUtil.split(filterName, ",");
                if(operator.equals(Operator.BIGGER) || operator.equals(Operator.BIGGER_EQUAL))
                {
                    String key = nameParts[0];
                    if(operator.equals(Operator.BIGGER))
                        number++;
                    parameters.put(key, new RequestParameter(key, TextUtil.intText(number), Operator.EQUAL, columnOperand.column, ""));
                } else
                if(operator.equals(Operator.SMALLER) || operator.equals(Operator.SMALLER_EQUAL))
                {
                    // A single-part name serves as the upper bound too.
                    String key = nameParts.length > 1 ? nameParts[1] : filterName;
                    if(operator.equals(Operator.SMALLER))
                        number--;
                    parameters.put(key, new RequestParameter(key, TextUtil.intText(number), Operator.EQUAL, columnOperand.column, ""));
                } else
                {
                    parameters.put(columnOperand.column.getProperty("internalname").toLowerCase(), new RequestParameter(columnOperand.text, valueOperand.text, operator, columnOperand.column, ""));
                }
            }
        } else
        if(dataType == java.sql.Types.VARCHAR)
        {
            // String equality follows the same order as numbers: delete name on DELETE, then
            // filter parts equal to the internal name, then the ":in" fallback.
            if(operator.equals(Operator.EQUAL))
            {
                String deleteName = columnOperand.column.getProperty("other:deleteName");
                if(!TextUtil.isEmpty(deleteName) && statementType == StatementType.DELETE)
                    parameters.put(deleteName, new RequestParameter(deleteName, TextUtil.cleanValue(valueOperand.text), Operator.EQUAL, columnOperand.column, ""));
                else
                if(TextUtil.arrayContains(filterParts, column.getProperty("internalname"), true))
                {
                    // Each part equal to the internal name, ignoring case, gets the value under
                    // its own spelling.
                    for(int i = 0; i < filterParts.length; i++)
                        if(TextUtil.equalsIgnoreCase(filterParts[i], column.getProperty("internalname")))
                            parameters.put(filterParts[i], new RequestParameter(filterParts[i], TextUtil.cleanValue(valueOperand.text), Operator.EQUAL, columnOperand.column, ""));

                } else
                {
                    for(int i = 0; i < filterParts.length; i++)
                        if(TextUtil.contains(filterParts[i], ":in", true))
                            parameters.put(columnKey, new RequestParameter(filterParts[i], TextUtil.cleanValue(valueOperand.text), Operator.EQUAL, columnOperand.column, ""));

                }
            } else
            if(operator.equals(Operator.LIKE))
            {
                String searchValue = valueOperand.text;
                // A pure contains search such as "%shoe%", with no inner "%" and no "_", on a
                // column not restricted to starts_with, is sent as "shoe".
                if(searchValue.length() > 1 && TextUtil.startsWith(searchValue, "%", true) && TextUtil.endsWith(searchValue, "%", true) && !TextUtil.contains(searchValue.substring(1, searchValue.length() - 1), "%", true) && !TextUtil.contains(searchValue, "_", true) && !TextUtil.matches(column.getProperty("other:supportedlikeoperation"), "starts_with"))
                {
                    searchValue = TextUtil.replace(TextUtil.cleanValue(searchValue), "%", "");
                    for(int i = 0; i < filterParts.length; i++)
                        if(TextUtil.contains(filterParts[i], "like", true))
                            parameters.put(filterParts[i], new RequestParameter(filterParts[i], TextUtil.cleanValue(searchValue), Operator.EQUAL, columnOperand.column, ""));

                    // The value goes to every part containing "like" and also to columnName +
                    // ":like" when that isn't already one of the parts.
                    if(!TextUtil.arrayContains(filterParts, columnName + ":like", true))
                        parameters.put(columnName + ":like", new RequestParameter(columnName + ":like", TextUtil.cleanValue(searchValue), Operator.LIKE, columnOperand.column, ""));
                    return true;
                } else
                if(TextUtil.matches(column.getProperty("other:supportedlikeoperation"), "starts_with") && TextUtil.endsWith(searchValue, "%", true) && !TextUtil.contains(searchValue.substring(0, searchValue.length() - 1), "%", true) && !TextUtil.contains(searchValue, "_", true))
                {
                    // A starts_with column takes "abc%" as plain equality "abc"; any other pattern
                    // is left for the caller.
                    parameters.put(columnName, new RequestParameter(columnName, TextUtil.cleanValue(searchValue.substring(0, searchValue.length() - 1)), Operator.EQUAL, columnOperand.column, ""));
                    return true;
                } else
                    return false;
            } else
            if(operator.equals(Operator.IN) && (TextUtil.arrayContains(filterParts, columnName + ":in", false) || supportsIn))
            {
                // IN is pushed when the parts list columnName + ":in" or the column has
                // "other:supportsIn"; the values are joined like the numeric IN list.
                StringBuilder values = new StringBuilder("");
                for(String value : valueOperand.values)
                    values.append(value).append(",");

                String allValues = values.toString();
                if(allValues.length() > 0)
                    allValues = allValues.substring(0, allValues.length() - 1);
                // With supportsIn, each ":in" part is stored under the column name, so the last
                // part wins; otherwise the key is the lowercased internal name plus ":in".
                if(supportsIn)
                {
                    for(int i = 0; i < filterParts.length; i++)
                        if(TextUtil.contains(filterParts[i], ":in", true))
                            parameters.put(columnKey, new RequestParameter(filterParts[i], allValues, operator, columnOperand.column, ""));

                } else
                {
                    parameters.put(columnOperand.column.getProperty("internalname").toLowerCase() + ":in", new RequestParameter(columnOperand.column.getProperty("internalname").toLowerCase() + ":in", allValues, operator, columnOperand.column, ""));
                }
            } else
            if(operator.equals(Operator.NOT_IN) && TextUtil.arrayContains(filterParts, columnName + ":not_in", false))
            {
                // NOT_IN is pushed only when the parts list columnName + ":not_in"; setLength
                // removes the trailing comma.
                StringBuilder values = new StringBuilder("");
                for(String value : valueOperand.values)
                    values.append(value).append(",");

                if(values.length() > 0)
                    values.setLength(values.length() - 1);
                parameters.put(TextUtil.toLowerRoot(columnOperand.column.getProperty("internalname")) + ":not_in", new RequestParameter(TextUtil.toLowerRoot(columnOperand.column.getProperty("internalname")) + ":not_in", values.toString(), operator, columnOperand.column, ""));
            } else
            {
                // Other operators go to every part whose name contains the operator's text.
                // Coupons also always puts the value on an "exclude_type" part.
                for(int i = 0; i < filterParts.length; i++)
                    if(TextUtil.contains(filterParts[i], OperatorText.textOf(operator), true))
                        parameters.put(filterParts[i], new RequestParameter(filterParts[i], TextUtil.cleanValue(valueOperand.text), Operator.EQUAL, columnOperand.column, ""));
                    else
                    if(TextUtil.equalsIgnoreCase(tableName, "Coupons") && TextUtil.equalsIgnoreCase(filterParts[i], "exclude_type"))
                        parameters.put(filterParts[i], new RequestParameter(filterParts[i], TextUtil.cleanValue(valueOperand.text), Operator.EQUAL, columnOperand.column, ""));

            }
        } else
        {
            // Other types send the value as it is, except BOOLEAN, which is formatted first; the
            // key is the lowercased filter name.
            String value = valueOperand.text;
            if(dataType == java.sql.Types.BOOLEAN)
                value = formatBooleanValue(value, columnOperand);
            parameters.put(filterName.toLowerCase(), new RequestParameter(filterName, value, operator, columnOperand.column, ""));
        }
        // An equality filter on a primary key marks the request as keyed; buildRequestPath reads
        // this for the child-table include rule and the alias check.
        if(columnOperand.getColumn().isPrimaryKey() && operator.equals(Operator.EQUAL))
            primaryKeyFiltered = true;
        // Outside the version 2 date branch, only a version 3 date equality without a matching
        // filter part returns false here.
        return isFilterPushed;
    }

    /**
     * After the base handling, places each parameter either in the URL or at a JSON body path,
     * unless its value is non-empty and contains "#TEMP".
     */
    @Override
    public void resolveFieldPath(RequestParameter filter)
        throws DriverException
    {
        super.resolveFieldPath(filter);
        // Composite columns split a comma-separated value across indexed JSON paths.
        if(TextUtil.isEmpty(filter.getValue()) || !TextUtil.contains(filter.getValue(), "#TEMP", true))
            if(TextUtil.toBoolean(filter.getColumn().getProperty("isComposite"), false))
            {
                // each comma separated part goes to its own indexed JSON path
                String keys[] = TextUtil.split(filter.getValue(), ",");
                // E.g. value "5,7" for internal name "ids" keeps "5" at /json/ids[0] on this
                // filter and adds a parameter keyed "<name>1" with "7" at /json/ids[1].
                for(int i = keys.length - 1; i > 0; i--)
                {
                    RequestParameter newFilter = new RequestParameter();
                    newFilter.setName(filter.getName());
                    newFilter.setColumn(filter.getColumn());
                    newFilter.setValue(keys[i]);
                    newFilter.setPath("/json/" + filter.getColumn().getProperty("internalname") + "[" + i + "]");
                    parameters.put(newFilter.getName().toLowerCase() + i, newFilter);
                }

                filter.setPath("/json/" + filter.getColumn().getProperty("internalname") + "[0]");
                filter.setValue(keys[0]);
            } else
            if(filter.getColumn().isUrlParameter())
            {
                // Id can't be set in the URL on INSERT; an INSERT with an Id URL parameter fails
                // here.
                if(statementType == StatementType.INSERT && TextUtil.equalsIgnoreCase(filter.getName(), "id"))
                    throw ErrorFactory.create(0x60004, ErrorSource.SQL, "Column 'Id' is read only");
                // URL parameters take the internal name and an empty path.
                filter.setName(filter.getColumn().getProperty("internalname"));
                filter.setPath("");
            } else
            {
                // Body fields go under the update wrap path on UPDATE, falling back to the insert
                // wrap path; e.g. wrap "data" and internal name "price" give "/json/data/price".
                String wrapPath = null;
                if(statementType == StatementType.UPDATE)
                    wrapPath = tableInfo.getProperty("other:updateWrapPath");
                if(TextUtil.isEmpty(wrapPath))
                    wrapPath = tableInfo.getProperty("other:insertWrapPath");
                String userPath = TextUtil.isEmpty(wrapPath) ? "" : wrapPath + "/";
                filter.setPath("/json/" + userPath + filter.getColumn().getProperty("internalname"));
            }
    }

    /**
     * Writes version 3 date filters as param, param:min or param:max, shifting startDate in place
     * by whole days where the column asks for it; other operators add nothing.
     */
    private void putDateFilter(Operator operator, String param, DateValue startDate, Operand columnOperand, ColumnInfo column)
        throws DriverException
    {
        // For equality, Customers gets a one-day window from the date to the date plus a day,
        // OrderRefunds gets min and max at the same instant, and other tables get the exact name.
        if(operator.equals(Operator.EQUAL))
        {
            if(TextUtil.equalsIgnoreCase(tableName, "Customers"))
            {
                parameters.put(param + ":min", new RequestParameter(param + ":min", startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
                startDate.addDays(1);
                parameters.put(param + ":max", new RequestParameter(param + ":max", startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
            } else
            if(TextUtil.equalsIgnoreCase(tableName, "OrderRefunds"))
            {
                parameters.put(param + ":min", new RequestParameter(param + ":min", startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
                parameters.put(param + ":max", new RequestParameter(param + ":max", startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
            } else
            {
                parameters.put(param, new RequestParameter(param, startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
            }
        } else
        if(operator.equals(Operator.BIGGER_EQUAL))
        {
            // The shifts for >= and <= default to off, while those for > and < below default to on
            // unless the column sets them to false.
            if(TextUtil.toBoolean(column.getProperty("other:needManipulationForBiggerEqual"), false))
                startDate.addDays(-1);
            parameters.put(param + ":min", new RequestParameter(param + ":min", startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
        } else
        if(operator.equals(Operator.SMALLER_EQUAL))
        {
            if(TextUtil.toBoolean(column.getProperty("other:needManipulationForSmallerEqual"), false))
                startDate.addDays(1);
            parameters.put(param + ":max", new RequestParameter(param + ":max", startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
        } else
        if(operator.equals(Operator.BIGGER))
        {
            if(TextUtil.toBoolean(column.getProperty("other:needManipulationForBigger"), true))
                startDate.addDays(1);
            parameters.put(param + ":min", new RequestParameter(param + ":min", startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
        } else
        if(operator.equals(Operator.SMALLER))
        {
            if(TextUtil.toBoolean(column.getProperty("other:needManipulationForSmaller"), true))
                startDate.addDays(-1);
            parameters.put(param + ":max", new RequestParameter(param + ":max", startDate.format("yyyy-MM-dd'T'HH:mm:ssZ"), Operator.EQUAL, columnOperand.column, ""));
        }
    }

    /**
     * Returns the first part ending with the suffix, ignoring case, or the default when none does.
     */
    private String findMatch(String filterParts[], String suffix, String defaultParameter)
    {
        String result = defaultParameter;
        for(int j = 0; j < filterParts.length; j++)
            if(TextUtil.endsWith(filterParts[j], suffix, true))
            {
                result = filterParts[j];
                break;
            }

        return result;
    }

    /**
     * Formats a boolean filter value as text for the API.
     */
    private String formatBooleanValue(String boolValue, Operand columnOperand)
        throws DriverException
    {
        boolean boolVal = TextUtil.toBoolean(boolValue, false);
        String valueString = "";
        // These two Products columns, matched by the query's column text, want "1" or "0"; other
        // columns get lowercased boolean text such as "true".
        if(TextUtil.equalsIgnoreCase(columnOperand.column.getTableName(), "Products") && (TextUtil.equalsIgnoreCase(columnOperand.text, "is_free_shipping") || TextUtil.equalsIgnoreCase(columnOperand.text, "is_featured")))
            valueString = boolVal ? "1" : "0";
        else
            valueString = TextUtil.booleanText(boolVal).toLowerCase();
        return valueString;
    }

    /**
     * Resets countQuery on each call, so the flag reflects the last item tested.
     */
    private boolean detectCountField(SelectItem column)
    {
        countQuery = false;
        if((column instanceof FunctionSelectItem) && TextUtil.equalsIgnoreCase(column.getItemName(), "COUNT"))
            countQuery = true;
        return countQuery;
    }

    /**
     * On UPDATE and DELETE a primary key can always be filtered; any other filter needs
     * "other:filterable" set to true.
     */
    private boolean isFilterAllowed(Operand columnOperand)
        throws DriverException
    {
        if((statementType == StatementType.UPDATE || statementType == StatementType.DELETE) && columnOperand.column.isPrimaryKey())
            return true;
        else
            return TextUtil.toBoolean(columnOperand.column.getProperty("other:filterable"), false);
    }

    /**
     * Returns "other:filtername", falling back to the internal name when it is empty.
     */
    private String getFilterName(ColumnInfo column)
        throws DriverException
    {
        // The returned templates aren't used. The call sets apiVersion for this statement type and
        // throws for a table without templates.
        getColumns(true);
        return TextUtil.firstNonEmpty(column.getProperty("other:filtername"), column.getProperty("internalname"));
    }

    /**
     * Pushes a sort only when the column supports ordering; each call replaces the earlier "sort"
     * key, so only the last pushed order goes out.
     */
    @Override
    public boolean applySort(OrderByItem order)
        throws DriverException
    {
        ColumnInfo column = metadata.getColumn(order.getColumnName());
        if(TextUtil.toBoolean(column.getProperty("other:supportsorderby"), false))
        {
            String direction = directionToString(order.getDirection());
            String colName = column.getProperty("internalname");
            // Some tables take separate sort and direction parameters; Redirects sorts "to/type"
            // by the column's filter name.
            if(TextUtil.toBoolean(tableInfo.getProperty("other:sortUsingSortAndDirection"), false))
            {
                if(TextUtil.equalsIgnoreCase(tableName, "Redirects") && TextUtil.equalsIgnoreCase(colName, "to/type"))
                    parameters.put("sort", new RequestParameter("sort", column.getProperty("other:filtername"), Operator.EQUAL, null, ""));
                else
                    parameters.put("sort", new RequestParameter("sort", colName, Operator.EQUAL, null, ""));
                parameters.put("direction", new RequestParameter("direction", direction, Operator.EQUAL, null, ""));
            } else
            {
                // Other tables combine them, e.g. "name:desc".
                parameters.put("sort", new RequestParameter("sort", colName + ":" + direction, Operator.EQUAL, null, ""));
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Any direction other than Desc, including null, gives "asc".
     */
    public String directionToString(SortDirection direction)
    {
        return direction == SortDirection.Desc ? "desc" : "asc";
    }

    /**
     * The next getColumns call, which buildRequestPath and applyFilter both make, overwrites a
     * value set here.
     */
    public void setApiVersion(int apiVersion)
    {
        this.apiVersion = apiVersion;
    }

    public int getApiVersion()
    {
        return apiVersion;
    }

    /**
     * True after a primary-key equality filter, unless the alias check in buildRequestPath cleared
     * it.
     */
    public boolean isPrimaryKeyFiltered()
    {
        return primaryKeyFiltered;
    }

    /**
     * The flag as it stood just before the last alias check.
     */
    public boolean wasPrimaryKeyFiltered()
    {
        return previousPrimaryKeyFiltered;
    }

    public void setIncludeCustomFields(boolean includeCustomFields)
    {
        this.includeCustomFields = includeCustomFields;
    }

    /**
     * A repeated alias replaces its column name; Hashtable throws NullPointerException on a null
     * alias or column name.
     */
    public void addAlias(String alias, String columnName)
    {
        aliases.put(alias, columnName);
    }

    /**
     * Null until a COUNT select item is seen.
     */
    public String getCountAlias()
    {
        return countAlias;
    }

    public String getPrefix()
    {
        return prefix == null ? "" : prefix.toString();
    }

    /**
     * Set only through setApiVersion, which getColumns calls.
     */
    private int apiVersion;
    private boolean primaryKeyFiltered;
    private boolean previousPrimaryKeyFiltered;
    private boolean includeCustomFields;
    /**
     * Shared by handleSelectField, which fills it, and buildRequestPath, which sends it.
     */
    private StringBuilder includeFields;
    private boolean useIncludeFields;
    /**
     * Maps an alias to its column name; buildRequestPath checks each entry against the parameters.
     */
    private Hashtable<String, String> aliases;
    /**
     * Set and reset by detectCountField; it selects the count endpoint suffix and the non-SELECT
     * branch of buildRequestPath.
     */
    private boolean countQuery;
    private String countAlias;
    /**
     * Written by each applyFilter call that gets past the initial checks.
     */
    private boolean supportsIn;
    /**
     * Built only for paymentmethods tables.
     */
    private StringBuilder prefix;
}
