/*
 * Declares storage operations for saving, deleting, clearing and querying beans by class, with
 * optional ordering, a row limit, or lookup by id.
 */
package com.elnerel.shiji_bi.util.sql;

import java.util.Collection;
import java.util.List;

public interface IOpenHelper {

	void save(Object bean);
	void saveAll(Collection collection);
	void delete(Object bean);
	void deleteAll(Collection collection);
	void clear(Class clz);

	<T> List<T> queryAll(Class<T> clz);
	<T> List<T> queryAll(Class<T> clz, String orderBy);
	<T> List<T> queryAll(Class<T> clz, String orderBy, int limit);
	<T> List<T> queryById(Class<T> clz, Object id);
}
