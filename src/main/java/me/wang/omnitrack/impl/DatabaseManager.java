/*
 * Stores tracked events as rows of one actions table in a local SQLite file, and reads them back
 * as log lines, JSON objects or record objects. A single-thread executor runs connection setup,
 * async inserts, async queries and shutdown one at a time, in the order they were submitted. The
 * query methods check the volatile initialized flag, so connectAsync must finish with true before
 * they will run. Setup opens the connection and turns on WAL journaling. It then either creates
 * the table, or upgrades an existing one by adding columns and rebuilding it when its schema text
 * contains UNIQUE. Filtered queries pass an ActionFilter to QueryBuilder, and parameters are bound
 * in the same order the builder adds its conditions.
 */
package me.wang.omnitrack.impl;

import com.google.gson.JsonObject;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.wang.omnitrack.OmniTrack;

public class DatabaseManager {
    private final OmniTrack main;
    private final String dbPath;
    private final Logger logger;
    /**
     * The one connection used by every method. connect replaces it on each attempt.
     */
    private Connection connection;
    /**
     * Has exactly one worker thread, so submitted tasks never overlap and run in submission order.
     * shutdown stops it.
     */
    private final ExecutorService dbExecutor;
    /**
     * Volatile, so callers on other threads see the true value written by the executor thread
     * after setup succeeds.
     */
    private volatile boolean initialized = false;

    /**
     * With 5 attempts and a 500 ms delay there are at most 4 sleeps, about two seconds of waiting
     * on top of the attempts themselves.
     */
    private static final int MAX_CONNECTION_ATTEMPTS = 5;
    private static final int CONNECTION_RETRY_DELAY_MS = 500;

    /**
     * Updated only by queryActions, once per call that passes the initialized check.
     * successfulQueries counts the calls that returned results, and getQueryStats reports both.
     */
    private int totalQueries = 0;
    private int successfulQueries = 0;


    /**
     * Does not open the database; connectAsync has to be called and its future awaited before
     * queries work.
     */
    public DatabaseManager(OmniTrack main, File dataFolder) {
        this.main = main;
        this.logger = main.getLogger();

        // 确保数据目录存在
        if (!dataFolder.exists() && !dataFolder.mkdirs()) {
            // A failed mkdirs is only logged. Construction continues and the path is still built
            // inside that folder.
            logger.warning("无法创建数据目录: " + dataFolder.getAbsolutePath());
        }

        // The absolute path is kept so the same file is reopened on every retry.
        this.dbPath = new File(dataFolder, "data.db").getAbsolutePath();
        this.dbExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * 异步初始化数据库连接
     */
    public Future<Boolean> connectAsync() {
        // The loop ends with true on the first success, or with false after five failed attempts
        // or when interrupted during a sleep. If initialized is already true, the loop body never
        // runs and the future yields false.
        return dbExecutor.submit(() -> {
            int attempts = 0;
            while (!initialized && attempts < MAX_CONNECTION_ATTEMPTS) {
                try {
                    connect();
                    // A table setup failure is also a SQLException, so it counts as a failed
                    // attempt and the next attempt reconnects from scratch.
                    initializeTables();
                    initialized = true;
                    logger.info("数据库连接成功: " + dbPath);
                    return true;
                } catch (SQLException e) {
                    attempts++;
                    logger.log(Level.WARNING, "数据库连接失败 (尝试 " + attempts + "/" + MAX_CONNECTION_ATTEMPTS + "): " + e.getMessage());
                    // No sleep follows the last failure, so five attempts give four delays.
                    if (attempts < MAX_CONNECTION_ATTEMPTS) {
                        try {
                            Thread.sleep(CONNECTION_RETRY_DELAY_MS);
                        } catch (InterruptedException ie) {
                            // Restores the interrupt flag before giving up, so the executor thread
                            // still sees the interruption.
                            Thread.currentThread().interrupt();
                            return false;
                        }
                    }
                }
            }
            return false;
        });
    }

    /**
     * 建立数据库连接
     */
    private void connect() throws SQLException {
        try {
            // Loads the SQLite JDBC driver. If the driver is absent, the error is rewrapped below
            // as a SQLException and handled like any other failed attempt.
            Class.forName("org.sqlite.JDBC");
            // A retry opens a new connection, so the one of the failed attempt is closed first.
            if (connection != null) {
                connection.close();
            }
            // SQLite creates the file at this path if it does not exist yet.
            connection = DriverManager.getConnection("jdbc:sqlite:" + dbPath);
            // 启用WAL模式
            try (Statement stmt = connection.createStatement()) {
                // Runs on every new connection, right after it is opened.
                stmt.execute("PRAGMA journal_mode=WAL");
            }
        } catch (ClassNotFoundException e) {
            throw new SQLException("SQLite驱动未找到", e);
        }
    }

    /**
     * 初始化数据库表结构
     */
    private void initializeTables() throws SQLException {
        // 确保表结构存在且无约束
        ensureTableStructure();
    }

    /**
     * 确保表结构存在且无约束
     */
    private void ensureTableStructure() throws SQLException {
        // 检查表是否存在
        if (!tableExists("actions")) {
            // A new table is created directly. An existing one first gets any columns it lacks,
            // so that a rebuild, only if it has UNIQUE, can copy every column.
            createActionsTable();
        } else {
            addMissingColumns();
            // 检查是否包含任何约束
            removeAnyConstraints();
        }
    }

    /**
     * 检查表是否存在
     */
    private boolean tableExists(String tableName) throws SQLException {
        // Uses a bound name; any matching row in sqlite_master means the table exists.
        String sql = "SELECT name FROM sqlite_master WHERE type='table' AND name=?";
        try (PreparedStatement pstmt = connection.prepareStatement(sql)) {
            pstmt.setString(1, tableName);
            try (ResultSet rs = pstmt.executeQuery()) {
                return rs.next();
            }
        }
    }

    /**
     * 创建动作表（无约束版本）
     */
    private void createActionsTable() throws SQLException {
        // id comes from AUTOINCREMENT. event_time defaults to CURRENT_TIMESTAMP, which SQLite
        // writes as UTC text of the form YYYY-MM-DD HH:MM:SS; insertAction relies on this default.
        String sql = "CREATE TABLE actions (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, " +
                "message TEXT NOT NULL, " +
                "cancelled INTEGER NOT NULL, " +
                "event_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP" +
                ")";
        try (Statement stmt = connection.createStatement()) {
            stmt.execute(sql);
        }
    }

    /**
     * 移除任何约束（UNIQUE约束）
     */
    private void removeAnyConstraints() throws SQLException {
        // 检查是否包含UNIQUE约束
        if (hasUniqueConstraints()) {
            // 需要重建表以移除约束
            recreateTableWithoutConstraints();
        }
    }

    /**
     * 检查是否包含UNIQUE约束
     */
    private boolean hasUniqueConstraints() throws SQLException {
        // Reads the stored CREATE statement. The match is case-insensitive on the whole text, so
        // UNIQUE appearing anywhere in it triggers a rebuild.
        String sql = "SELECT sql FROM sqlite_master WHERE type='table' AND name='actions'";
        try (Statement stmt = connection.createStatement();
             ResultSet rs = stmt.executeQuery(sql)) {
            if (rs.next()) {
                String createSql = rs.getString("sql");
                // 检查是否包含UNIQUE约束
                return createSql != null && createSql.toUpperCase().contains("UNIQUE");
            }
        }
        // Reached when sqlite_master has no row for actions.
        return false;
    }

    /**
     * 重建表以移除约束
     */
    private void recreateTableWithoutConstraints() throws SQLException {
        // The order matters: rows are copied out before the drop, and actions can only be created
        // again once the old table is gone.
        logger.warning("检测到约束，重建 actions 表...");

        // 备份数据
        String createTempTableSQL = "CREATE TABLE actions_temp AS SELECT * FROM actions";
        try (Statement stmt = connection.createStatement()) {
            // CREATE TABLE AS SELECT copies columns and rows but no constraints, so the copy can
            // be read back without conflicts.
            stmt.execute(createTempTableSQL);
        }

        // 删除原表
        String dropTableSQL = "DROP TABLE actions";
        try (Statement stmt = connection.createStatement()) {
            stmt.execute(dropTableSQL);
        }

        // 创建新表（无约束）
        createActionsTable();

        // 恢复数据
        String copyDataSQL = "INSERT INTO actions (id, name, message, cancelled, event_time) " +
                "SELECT id, name, message, cancelled, event_time FROM actions_temp";
        // The id column is copied explicitly, so records keep their old ids. This needs all five
        // columns to exist, which addMissingColumns has ensured just before.
        try (Statement stmt = connection.createStatement()) {
            stmt.execute(copyDataSQL);
        }

        // 删除临时表
        String dropTempTableSQL = "DROP TABLE actions_temp";
        try (Statement stmt = connection.createStatement()) {
            // Removing the copy lets a later rebuild create actions_temp again without a name
            // clash.
            stmt.execute(dropTempTableSQL);
        }
    }

    /**
     * 添加缺失的列
     */
    private void addMissingColumns() throws SQLException {
        // 必需的列
        String[] requiredColumns = {"id", "name", "message", "cancelled", "event_time"};

        // Checks the columns in this order. Missing ones are added one ALTER at a time, except id,
        // which addColumn skips.
        for (String column : requiredColumns) {
            if (!columnExists("actions", column)) {
                addColumn(column);
            }
        }
    }

    /**
     * 检查列是否存在
     */
    private boolean columnExists(String table, String column) throws SQLException {
        String sql = "PRAGMA table_info(" + table + ")";
        try (Statement stmt = connection.createStatement();
             ResultSet rs = stmt.executeQuery(sql)) {
            while (rs.next()) {
                if (column.equalsIgnoreCase(rs.getString("name"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 添加缺失的列
     */
    private void addColumn(String columnName) throws SQLException {
        // SQLite only lets ALTER TABLE add a NOT NULL column that has a non-null default. That is
        // why each such column gets 'unknown', an empty string or 0, which also fills rows that
        // already exist.
        String sql = null;

        switch (columnName.toLowerCase()) {
            case "name":
                sql = "ALTER TABLE actions ADD COLUMN name TEXT NOT NULL DEFAULT 'unknown'";
                break;
            case "message":
                sql = "ALTER TABLE actions ADD COLUMN message TEXT NOT NULL DEFAULT ''";
                break;
            case "cancelled":
                sql = "ALTER TABLE actions ADD COLUMN cancelled INTEGER NOT NULL DEFAULT 0";
                break;
            case "event_time":
                sql = "ALTER TABLE actions ADD COLUMN event_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP";
                break;
            // A primary key cannot be added by ALTER TABLE, so id is skipped. Any name not listed
            // here leaves sql null, and nothing runs.
            case "id":
                // 主键列不需要添加
                return;
        }

        if (sql != null) {
            try (Statement stmt = connection.createStatement()) {
                stmt.execute(sql);
            }
        }
    }

    /**
     * 异步插入事件数据
     */
    public Future<Boolean> insertActionAsync(String name, String message, boolean cancelled) {
        // A SQLException is logged and turned into false, so the future completes normally instead
        // of failing.
        return dbExecutor.submit(() -> {
            try {
                insertAction(name, message, cancelled);
                return true;
            } catch (SQLException e) {
                logger.log(Level.WARNING, "插入事件失败: " + e.getMessage());
                return false;
            }
        });
    }

    /**
     * 同步插入事件数据
     */
    private void insertAction(String name, String message, boolean cancelled) throws SQLException {
        // id and event_time are left out, so SQLite fills them from AUTOINCREMENT and
        // CURRENT_TIMESTAMP.
        String sql = "INSERT INTO actions (name, message, cancelled) VALUES (?, ?, ?)";
        try (PreparedStatement pstmt = connection.prepareStatement(sql)) {
            pstmt.setString(1, name);
            pstmt.setString(2, message);
            // cancelled is stored as an integer: 1 for true, 0 for false.
            pstmt.setInt(3, cancelled ? 1 : 0);
            pstmt.executeUpdate();
        }
    }

    /**
     * 打印所有事件
     */
    public void printAllActions() throws SQLException {
        // Runs on the calling thread, not the executor. When setup has not finished, it only warns
        // and returns.
        if (!initialized) {
            logger.warning("数据库未初始化，无法查询");
            return;
        }

        String sql = "SELECT id, name, message, cancelled, event_time FROM actions";
        try (Statement stmt = connection.createStatement();
             ResultSet rs = stmt.executeQuery(sql)) {
            logger.info("事件记录:");
            logger.info("ID | 事件名称 | 消息 | 是否取消 | 时间");

            while (rs.next()) {
                int id = rs.getInt("id");
                String action = rs.getString("name");
                String message = rs.getString("message");
                // Only the stored value 1 reads as true; every other number reads as false.
                boolean cancelled = rs.getInt("cancelled") == 1;
                Timestamp eventTime = rs.getTimestamp("event_time");

                logger.info(String.format("%d | %s | %s | %s | %s",
                        id, action, message, cancelled, eventTime));
            }
        }
    }

    /**
     * 获取所有事件
     */
    public List<JsonObject> getAllActions() throws SQLException {
        // Returns an empty list instead of throwing when setup has not finished.
        if (!initialized) {
            logger.warning("数据库未初始化，无法查询");
            return new ArrayList<>();
        }

        List<JsonObject> jsonObjects = new ArrayList<>();
        String sql = "SELECT id, name, message, cancelled, event_time FROM actions";
        try (Statement stmt = connection.createStatement();
             ResultSet rs = stmt.executeQuery(sql)) {
            logger.info("事件记录:");
            logger.info("ID | 事件名称 | 消息 | 是否取消 | 时间");

            while (rs.next()) {
                JsonObject data = new JsonObject();
                int id = rs.getInt("id");
                String action = rs.getString("name");
                String message = rs.getString("message");
                boolean cancelled = rs.getInt("cancelled") == 1;
                Timestamp eventTime = rs.getTimestamp("event_time");

                // 转换为更易读的格式
                LocalDateTime dateTime = eventTime.toLocalDateTime();
                // Builds a pattern with a two-digit year and hyphens between hours, minutes and
                // seconds. For example, 14:05:09 is shown as 14-05-09.
                java.time.format.DateTimeFormatter formatter = java.time.format.DateTimeFormatter
                        .ofPattern("yy-MM-dd HH-mm-ss");

                // The JSON has the keys name, message, cancelled and time. The id is read but not
                // included.
                data.addProperty("name", action);
                data.addProperty("message", message);
                data.addProperty("cancelled", cancelled);
                data.addProperty("time", dateTime.format(formatter));
                jsonObjects.add(data);
            }
        }
        return jsonObjects;
    }

    /**
     * 关闭数据库连接
     */
    public void shutdown() {
        // Queued like any other task, so inserts and queries submitted earlier finish first. The
        // call returns without waiting for the close.
        dbExecutor.submit(() -> {
            try {
                // 优化数据库
                try (Statement stmt = connection.createStatement()) {
                    stmt.execute("PRAGMA optimize");
                }

                if ((connection != null) && (!connection.isClosed())) {
                    connection.close();
                    logger.info("数据库连接已关闭");
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "关闭连接时出错: " + e.getMessage());
            } finally {
                // In finally, so the executor stops even when closing fails. Tasks submitted after
                // this point are rejected.
                dbExecutor.shutdown();
            }
            return null;
        });
    }


    /**
     * 根据条件过滤事件数据
     */
    public List<ActionRecord> queryActions(ActionFilter filter) throws SQLException {
        // Unlike getAllActions, this throws instead of returning an empty list.
        if (!initialized) {
            throw new SQLException("数据库未初始化");
        }

        // Counted before the query runs, so a failed query raises the total but not the success
        // count, which lowers the success rate.
        totalQueries++;
        try {
            QueryBuilder builder = new QueryBuilder(filter);
            String sql = builder.buildSelect();

            // Binds parameters in the same order buildWhereClause adds its placeholders. For
            // example, names {a,b}, cancelled true and one keyword x bind a, b, 1 and %x% to
            // indexes 1 to 4.
            try (PreparedStatement pstmt = connection.prepareStatement(sql)) {
                // 设置参数
                int paramIndex = 1;

                // 设置事件名称参数
                if (filter.hasNames()) {
                    for (String name : filter.getNames()) {
                        pstmt.setString(paramIndex++, name);
                    }
                }

                // 设置取消状态参数
                if (filter.hasCancelledStatus()) {
                    pstmt.setInt(paramIndex++, filter.isCancelled() ? 1 : 0);
                }

                // 设置时间范围参数
                if (filter.hasTimeRange()) {
                    // Dates become UTC text, so they compare as strings against the
                    // CURRENT_TIMESTAMP text in event_time.
                    pstmt.setString(paramIndex++, toEventTime(filter.getStartTime()));
                    pstmt.setString(paramIndex++, toEventTime(filter.getEndTime()));
                }

                // 设置关键词参数
                if (filter.hasKeywords()) {
                    for (String keyword : filter.getKeywords()) {
                        // Surrounding the keyword with % turns LIKE into a substring match. Any %
                        // or _ inside the keyword also acts as a wildcard.
                        pstmt.setString(paramIndex++, "%" + keyword + "%");
                    }
                }

                List<ActionRecord> results = new ArrayList<>();
                try (ResultSet rs = pstmt.executeQuery()) {
                    while (rs.next()) {
                        results.add(mapResultSetToRecord(rs));
                    }
                }

                successfulQueries++;
                return results;
            }
        } catch (SQLException e) {
            logger.log(Level.SEVERE, "查询失败: " + e.getMessage());
            throw e;
        }
    }

    /**
     * 异步过滤查询
     */
    public Future<List<ActionRecord>> queryActionsAsync(ActionFilter filter) {
        // Runs on the executor thread, so it waits behind earlier tasks and updates the counters
        // there.
        return dbExecutor.submit(() -> queryActions(filter));
    }


    /**
     * 分页查询支持
     */
    public PagedResult<ActionRecord> queryActionsPaged(ActionFilter filter, int page, int pageSize)
            throws SQLException {
        // Page numbers below 1 become 1. For example, page 3 with pageSize 20 gives offset 40.
        // This method runs on the calling thread, does not check initialized, and leaves the
        // counters alone.
        if (page < 1) page = 1;
        int offset = (page - 1) * pageSize;

        // 构建带分页的查询
        QueryBuilder builder = new QueryBuilder(filter)
                .withPagination(offset, pageSize);

        // 查询数据
        String dataSql = builder.buildSelect();
        // Both queries use the same WHERE clause, so the same parameter list fits both.
        List<ActionRecord> records = executeQuery(dataSql, builder.getParameters(filter));

        // 查询总数
        String countSql = builder.buildCount();
        int totalCount = executeCountQuery(countSql, builder.getParameters(filter));

        // 计算总页数
        int totalPages = (int) Math.ceil((double) totalCount / pageSize);

        // Total pages is rounded up. For example, 45 matching rows at 20 per page give ceil(2.25)
        // = 3.
        return new PagedResult<>(records, page, pageSize, totalCount, totalPages);
    }

    /**
     * 执行查询（辅助方法）
     */
    private List<ActionRecord> executeQuery(String sql, List<Object> params) throws SQLException {
        try (PreparedStatement pstmt = connection.prepareStatement(sql)) {
            // 设置参数
            for (int i = 0; i < params.size(); i++) {
                // setObject binds Integer values for cancelled and Strings for everything else,
                // using one-based indexes.
                pstmt.setObject(i + 1, params.get(i));
            }

            List<ActionRecord> results = new ArrayList<>();
            try (ResultSet rs = pstmt.executeQuery()) {
                while (rs.next()) {
                    results.add(mapResultSetToRecord(rs));
                }
            }
            return results;
        }
    }

    /**
     * 执行计数查询
     */
    private int executeCountQuery(String sql, List<Object> params) throws SQLException {
        try (PreparedStatement pstmt = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.size(); i++) {
                pstmt.setObject(i + 1, params.get(i));
            }

            try (ResultSet rs = pstmt.executeQuery()) {
                // COUNT(*) always returns one row, so the 0 is only a fallback.
                return rs.next() ? rs.getInt(1) : 0;
            }
        }
    }

    /**
     * event_time 是 CURRENT_TIMESTAMP 写入的 UTC 文本，时间范围须以同样格式的文本比较
     */
    private static String toEventTime(Date date) {
        // Creates a new formatter on each call, because SimpleDateFormat keeps mutable state. For
        // example, a local time of 08:30:00 at UTC+8 is written as 00:30:00.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * ResultSet映射到对象
     */
    private ActionRecord mapResultSetToRecord(ResultSet rs) throws SQLException {
        ActionRecord record = new ActionRecord();
        // Reads columns by label, so the SELECT must keep these column names.
        record.setId(rs.getInt("id"));
        record.setName(rs.getString("name"));
        record.setMessage(rs.getString("message"));
        record.setCancelled(rs.getInt("cancelled") == 1);
        record.setEventTime(rs.getTimestamp("event_time"));
        return record;
    }

    /**
     * 获取查询统计信息
     */
    public QueryStats getQueryStats() {
        // Returns a copy of the two counters as they are at this moment. Later queries do not
        // change it.
        return new QueryStats(totalQueries, successfulQueries);
    }

    // 查询过滤器类（链式调用）
    public static class ActionFilter {
        /**
         * Names are kept in a set, so adding the same name twice does not add a second
         * placeholder. Keywords are kept in a list, which keeps duplicates.
         */
        private Set<String> names = new HashSet<>();
        /**
         * null means the query does not filter by cancelled state.
         */
        private Boolean cancelled;
        /**
         * The time range only applies when both start and end are set; either one alone is
         * ignored.
         */
        private Date startTime;
        private Date endTime;
        private List<String> keywords = new ArrayList<>();
        /**
         * By default the newest events come first. Any field given to sortBy is checked later
         * against QueryBuilder's column whitelist.
         */
        private String sortField = "event_time";
        private boolean sortDescending = true;

        public ActionFilter withName(String name) {
            this.names.add(name);
            return this;
        }

        public ActionFilter withCancelled(boolean cancelled) {
            this.cancelled = cancelled;
            return this;
        }

        /**
         * Both bounds are inclusive, because the WHERE clause uses >= and <=.
         */
        public ActionFilter withTimeRange(Date start, Date end) {
            this.startTime = start;
            this.endTime = end;
            return this;
        }

        public ActionFilter withKeyword(String keyword) {
            this.keywords.add(keyword);
            return this;
        }

        public ActionFilter sortBy(String field, boolean descending) {
            this.sortField = field;
            this.sortDescending = descending;
            return this;
        }

        public boolean hasNames() { return !names.isEmpty(); }
        public boolean hasCancelledStatus() { return cancelled != null; }
        public boolean hasTimeRange() { return startTime != null && endTime != null; }
        public boolean hasKeywords() { return !keywords.isEmpty(); }

        public Set<String> getNames() { return names; }
        public Boolean isCancelled() { return cancelled; }
        public Date getStartTime() { return startTime; }
        public Date getEndTime() { return endTime; }
        public List<String> getKeywords() { return keywords; }
        public String getSortField() { return sortField; }
        public boolean isSortDescending() { return sortDescending; }
    }

    // 查询构建器
    private static class QueryBuilder {
        /**
         * ORDER BY cannot take a bound parameter, so the sort field is pasted into the SQL. Only
         * these column names are allowed through.
         */
        private static final Set<String> VALID_COLUMNS = new HashSet<>(Arrays.asList(
                "id", "name", "message", "cancelled", "event_time"
        ));

        private final ActionFilter filter;
        /**
         * A value of -1 leaves that clause out.
         */
        private int offset = -1; // 默认-1表示不分页
        private int limit = -1;

        public QueryBuilder(ActionFilter filter) {
            this.filter = filter;
        }

        /**
         * 添加分页支持
         * @param offset 起始位置
         * @param limit 每页数量
         */
        public QueryBuilder withPagination(int offset, int limit) {
            this.offset = offset;
            this.limit = limit;
            return this;
        }

        public String buildSelect() {
            StringBuilder sql = new StringBuilder(
                    "SELECT id, name, message, cancelled, event_time FROM actions");

            sql.append(buildWhereClause());
            sql.append(buildOrderByClause());

            // 添加分页（如果启用）
            if (limit > 0) {
                sql.append(" LIMIT ").append(limit);
            }
            // For example, offset 40 and limit 20 append " LIMIT 20 OFFSET 40".
            if (offset >= 0) {
                sql.append(" OFFSET ").append(offset);
            }

            return sql.toString();
        }

        public String buildCount() {
            // Shares the WHERE clause of the select but has no ordering or paging, so it counts
            // every matching row.
            return "SELECT COUNT(*) FROM actions" + buildWhereClause();
        }

        /**
         * 获取查询参数列表
         */
        public List<Object> getParameters(ActionFilter filter) {
            // Must add values in the same order as buildWhereClause. Both methods iterate the same
            // unchanged names set, so the names come out in the same order.
            List<Object> params = new ArrayList<>();

            // 添加事件名称参数
            if (filter.hasNames()) {
                params.addAll(filter.getNames());
            }

            // 添加取消状态参数
            if (filter.hasCancelledStatus()) {
                params.add(filter.isCancelled() ? 1 : 0);
            }

            // 添加时间范围参数
            if (filter.hasTimeRange()) {
                params.add(toEventTime(filter.getStartTime()));
                params.add(toEventTime(filter.getEndTime()));
            }

            // 添加关键词参数
            if (filter.hasKeywords()) {
                for (String keyword : filter.getKeywords()) {
                    params.add("%" + keyword + "%");
                }
            }

            return params;
        }

        private String buildWhereClause() {
            List<String> conditions = new ArrayList<>();

            if (filter.hasNames()) {
                // A single name uses =, while several use IN. For example, three names give "name
                // IN (?,?,?)".
                if (filter.getNames().size() == 1) {
                    conditions.add("name = ?");
                } else {
                    String placeholders = String.join(",", Collections.nCopies(filter.getNames().size(), "?"));
                    conditions.add("name IN (" + placeholders + ")");
                }
            }

            if (filter.hasCancelledStatus()) {
                conditions.add("cancelled = ?");
            }

            if (filter.hasTimeRange()) {
                conditions.add("event_time >= ? AND event_time <= ?");
            }

            if (filter.hasKeywords()) {
                List<String> keywordConditions = new ArrayList<>();
                for (int i = 0; i < filter.getKeywords().size(); i++) {
                    keywordConditions.add("message LIKE ?");
                }
                // Keywords are ORed inside parentheses so they do not mix with the surrounding
                // AND. For example, two keywords give "(message LIKE ? OR message LIKE ?)".
                conditions.add("(" + String.join(" OR ", keywordConditions) + ")");
            }

            // An empty filter adds no WHERE, so every row matches.
            return conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions);
        }

        private String buildOrderByClause() {
            String sortField = filter.getSortField();

            // 安全验证：检查排序字段是否有效
            if (!VALID_COLUMNS.contains(sortField.toLowerCase())) {
                sortField = "event_time";
            }

            String direction = filter.isSortDescending() ? "DESC" : "ASC";
            return " ORDER BY " + sortField + " " + direction;
        }
    }

    // 查询统计类
    public static class QueryStats {
        private final int totalQueries;
        private final int successfulQueries;

        public QueryStats(int totalQueries, int successfulQueries) {
            this.totalQueries = totalQueries;
            this.successfulQueries = successfulQueries;
        }

        public int getTotalQueries() { return totalQueries; }
        public int getSuccessfulQueries() { return successfulQueries; }
        public double getSuccessRate() {
            // The result is a percentage from 0 to 100, and 0 when there were no queries. For
            // example, 3 successes out of 4 queries give 75.0.
            return totalQueries > 0 ? (double) successfulQueries / totalQueries * 100 : 0;
        }
    }

    /**
     * 事件记录实体类
     */
    public static class ActionRecord {
        private int id;
        private String name;
        private String message;
        private boolean cancelled;
        private Timestamp eventTime;

        // Getters and Setters
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }

        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }

        public boolean isCancelled() { return cancelled; }
        public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

        public Timestamp getEventTime() { return eventTime; }
        public void setEventTime(Timestamp eventTime) { this.eventTime = eventTime; }

        @Override
        public String toString() {
            // A cancelled record is labelled 取消 and any other record 有效.
            return String.format("[%d] %s: %s (%s) @ %s",
                    id, name, message, cancelled ? "取消" : "有效", eventTime);
        }
    }

    /**
     * 分页结果封装类
     */
    public static class PagedResult<T> {
        private final List<T> items;
        private final int currentPage;
        private final int pageSize;
        private final int totalItems;
        private final int totalPages;

        public PagedResult(List<T> items, int currentPage, int pageSize, int totalItems, int totalPages) {
            this.items = items;
            this.currentPage = currentPage;
            this.pageSize = pageSize;
            this.totalItems = totalItems;
            this.totalPages = totalPages;
        }

        // Getters
        public List<T> getItems() { return items; }
        public int getCurrentPage() { return currentPage; }
        public int getPageSize() { return pageSize; }
        public int getTotalItems() { return totalItems; }
        public int getTotalPages() { return totalPages; }
        public boolean hasPrevious() { return currentPage > 1; }
        /**
         * With no matching rows totalPages is 0, so page 1 reports no next page.
         */
        public boolean hasNext() { return currentPage < totalPages; }
    }
}
