/*
 * Describes one comment as a row of the tb_comment table using ORMLite annotations. Each annotated
 * field becomes a column, and the database fills cid when the row is created. The circleCacheBean
 * field links the comment to its owning CircleCacheBean row, and ORMLite loads that owner whenever
 * a comment is read. ORMLite uses the no-argument constructor to build objects from query rows,
 * while code uses the other two constructors to fill every string column, with or without that
 * owner.
 */
package calvano.zjc.com.client_android_calvano.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_comment")
public class CommentBean{
	
	/**
	 * Local key that the database generates on insert. It has no setter, so a new object keeps 0
	 * until ORMLite creates the row and writes the generated value back into it.
	 */
	@DatabaseField(columnName = "cid", canBeNull = true, generatedId = true)
	private int cid;
	
	/**
	 * A string column separate from cid and stored exactly as given. Nothing here ties it to the
	 * generated key.
	 */
	@DatabaseField(columnName = "id")
	private String id; 
	
	@DatabaseField(columnName = "news_id")
	private String news_id;  

	@DatabaseField(columnName = "user_id")
	private String user_id;

	@DatabaseField(columnName = "to_user_id")
	private String to_user_id; 
	
	@DatabaseField(columnName = "content")
	private String content;
	
	/**
	 * Kept as a plain string, so any parsing or ordering of the time happens outside this class.
	 */
	@DatabaseField(columnName = "create_time")
	private String create_time;
	
	@DatabaseField(columnName = "user_nick_name")
	private String user_nick_name;
	
	@DatabaseField(columnName = "to_user_nick_name")
	private String to_user_nick_name;
	
	//外键
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private CircleCacheBean circleCacheBean;
	
	/**
	 * Because of foreignAutoRefresh, after a query this returns the fully loaded owner rather than
	 * an object holding only its id.
	 */
	public CircleCacheBean getCircleCacheBean() {
		return circleCacheBean;
	}

	public void setCircleCacheBean(CircleCacheBean circleCacheBean) {
		this.circleCacheBean = circleCacheBean;
	}

	/**
	 * ORMLite needs this constructor to create instances when it maps query results. It leaves
	 * every field at its default.
	 */
	public CommentBean() {
		super();
	}
	
	public CommentBean(String id, String news_id, String user_id, String to_user_id, String content, String create_time,
			String user_nick_name, String to_user_nick_name, CircleCacheBean circleCacheBean) {
		super();
		this.id = id;
		this.news_id = news_id;
		this.user_id = user_id;
		this.to_user_id = to_user_id;
		this.content = content;
		this.create_time = create_time;
		this.user_nick_name = user_nick_name;
		this.to_user_nick_name = to_user_nick_name;
		this.circleCacheBean = circleCacheBean;
	}

	/**
	 * Same as the constructor above except that circleCacheBean stays null. The stored row
	 * therefore has no owner unless setCircleCacheBean is called before the comment is saved.
	 */
	public CommentBean(String id, String news_id, String user_id, String to_user_id, String content, String create_time,
			String user_nick_name, String to_user_nick_name) {
		super();
		this.id = id;
		this.news_id = news_id;
		this.user_id = user_id;
		this.to_user_id = to_user_id;
		this.content = content;
		this.create_time = create_time;
		this.user_nick_name = user_nick_name;
		this.to_user_nick_name = to_user_nick_name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTo_user_id() {
		return to_user_id;
	}

	public void setTo_user_id(String to_user_id) {
		this.to_user_id = to_user_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getUser_nick_name() {
		return user_nick_name;
	}

	public void setUser_nick_name(String user_nick_name) {
		this.user_nick_name = user_nick_name;
	}

	public String getTo_user_nick_name() {
		return to_user_nick_name;
	}

	public void setTo_user_nick_name(String to_user_nick_name) {
		this.to_user_nick_name = to_user_nick_name;
	}

}
