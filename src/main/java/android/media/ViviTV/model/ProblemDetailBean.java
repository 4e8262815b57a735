/*
 * Carries one entry identified by id, faqId and faqNum, with faqTitle, faqContent, a type, two int
 * flags, creator and updater ids and times, and a nested TableMetaBean holding an alias. Each
 * field has a plain getter and setter with no checks or conversion. Many fields are typed Object,
 * so any value a caller or deserializer supplies is kept as is, and readers must check its runtime
 * type before use.
 */
package android.media.ViviTV.model;

public class ProblemDetailBean {

    private String id;
    private String faqId;
    private String faqNum;
    private String faqTitle;
    /**
     * isDelete and isFinal are ints rather than booleans; the class assigns no meaning to their
     * values and stores and returns them as given.
     */
    private int isDelete;
    private int faqType;
    private String faqContent;
    /**
     * Typed Object, so null, a number or a string are all accepted. Callers must check the runtime
     * type before casting, or a ClassCastException follows.
     */
    private Object sortNum;
    private String updUserId;
    private String crtUserId;
    private Object crtUser;
    private Object updUser;
    /**
     * crtTime and updTime are primitive longs that read 0 when never set, while startTime and
     * endTime below are Objects that read null.
     */
    private long crtTime;
    private long updTime;
    private int isFinal;
    /**
     * Refers to the nested ProblemDetailBean.TableMetaBean. That is a separate type from
     * LookVideoBean.MgLabelBean.TableMetaBean even though both hold only an alias, so neither can
     * be assigned to the other.
     */
    private TableMetaBean tableMeta;
    private Object orderStr;
    private Object filterStr;
    private Object distinctName;
    private Object startTimeStr;
    private Object endTimeStr;
    private Object startTime;
    private Object endTime;
    private Object distinctValue;

    public String getId() {
        return id;
    }

    public String getFaqId() {
        return faqId;
    }

    public String getFaqNum() {
        return faqNum;
    }

    public String getFaqTitle() {
        return faqTitle;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getFaqType() {
        return faqType;
    }

    public String getFaqContent() {
        return faqContent;
    }

    public Object getSortNum() {
        return sortNum;
    }

    public String getUpdUserId() {
        return updUserId;
    }

    public String getCrtUserId() {
        return crtUserId;
    }

    public Object getCrtUser() {
        return crtUser;
    }

    public Object getUpdUser() {
        return updUser;
    }

    public long getCrtTime() {
        return crtTime;
    }

    public long getUpdTime() {
        return updTime;
    }

    public int getIsFinal() {
        return isFinal;
    }

    public TableMetaBean getTableMeta() {
        return tableMeta;
    }

    public Object getOrderStr() {
        return orderStr;
    }

    public Object getFilterStr() {
        return filterStr;
    }

    public Object getDistinctName() {
        return distinctName;
    }

    public Object getStartTimeStr() {
        return startTimeStr;
    }

    public Object getEndTimeStr() {
        return endTimeStr;
    }

    public Object getStartTime() {
        return startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public Object getDistinctValue() {
        return distinctValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFaqId(String faqId) {
        this.faqId = faqId;
    }

    public void setFaqNum(String faqNum) {
        this.faqNum = faqNum;
    }

    public void setFaqTitle(String faqTitle) {
        this.faqTitle = faqTitle;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setFaqType(int faqType) {
        this.faqType = faqType;
    }

    public void setFaqContent(String faqContent) {
        this.faqContent = faqContent;
    }

    public void setSortNum(Object sortNum) {
        this.sortNum = sortNum;
    }

    public void setUpdUserId(String updUserId) {
        this.updUserId = updUserId;
    }

    public void setCrtUserId(String crtUserId) {
        this.crtUserId = crtUserId;
    }

    public void setCrtUser(Object crtUser) {
        this.crtUser = crtUser;
    }

    public void setUpdUser(Object updUser) {
        this.updUser = updUser;
    }

    public void setCrtTime(long crtTime) {
        this.crtTime = crtTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public void setIsFinal(int isFinal) {
        this.isFinal = isFinal;
    }

    public void setTableMeta(TableMetaBean tableMeta) {
        this.tableMeta = tableMeta;
    }

    public void setOrderStr(Object orderStr) {
        this.orderStr = orderStr;
    }

    public void setFilterStr(Object filterStr) {
        this.filterStr = filterStr;
    }

    public void setDistinctName(Object distinctName) {
        this.distinctName = distinctName;
    }

    public void setStartTimeStr(Object startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setEndTimeStr(Object endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public void setDistinctValue(Object distinctValue) {
        this.distinctValue = distinctValue;
    }

    /**
     * Declared static, so it can be created without a ProblemDetailBean instance.
     */
    public static class TableMetaBean {

        private String alias;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
