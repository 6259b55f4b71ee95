/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.db.service;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Transient;

import com.github.pagehelper.PageHelper;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.entity.BaseEntity;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

import tk.mybatis.mapper.entity.Example;

/** Generic CRUD over a tk.mybatis mapper; every method answers copies of type D. */
public class DtoBaseService<M extends BaseMapper<E>, E extends BaseEntity, D> {

	@Autowired
	protected M mapper;

	private Class<E> entityClass;
	private Class<D> dtoClass;

	@SuppressWarnings("unchecked")
	private void resolveTypes() {
		if (entityClass == null) {
			Class<?>[] types = GenericTypeResolver.resolveTypeArguments(ClassUtils.getUserClass(getClass()), DtoBaseService.class);
			entityClass = (Class<E>) types[1];
			dtoClass = (Class<D>) types[2];
		}
	}

	protected Class<E> entityClass() {
		resolveTypes();
		return entityClass;
	}

	protected Class<D> dtoClass() {
		resolveTypes();
		return dtoClass;
	}

	protected D toDto(E entity) {
		return BeanTransferUtil.toObject(entity, dtoClass());
	}

	public D get(Long id) {
		return id == null ? null : toDto(mapper.selectByPrimaryKey(id));
	}

	/** The first row whose columns equal the non-null properties of params that are entity columns. */
	public D get(Object params) {
		List<E> rows = mapper.selectByExampleAndRowBounds(example(params, false), new org.apache.ibatis.session.RowBounds(0, 1));
		return rows.isEmpty() ? null : toDto(rows.get(0));
	}

	public D add(Object params) {
		E entity = BeanUtils.instantiateClass(entityClass());
		BeanUtils.copyProperties(params, entity);
		Date now = new Date();
		entity.setCreateTime(now);
		entity.setUpdateTime(now);
		mapper.insert(entity);
		return toDto(entity);
	}

	public List<D> batchAdd(List<?> paramsList) {
		List<D> list = new ArrayList<>();
		if (paramsList != null) {
			for (Object params : paramsList) {
				list.add(add(params));
			}
		}
		return list;
	}

	/** One page of the rows whose columns equal the entity's non-null, non-zero properties. */
	public Page<D> list(E entity, Page<D> page) {
		PageHelper.startPage(page.getCurrentPage(), page.getPageSize());
		List rows = mapper.selectByExample(example(entity, true));
		page.setList(rows); // takes PageHelper's totals, which the copies below keep
		return page.setList(BeanTransferUtil.toList(rows, dtoClass()));
	}

	/** Writes the entity's columns to its row, all but the null ones; the update time is now. */
	public int update(E entity) {
		entity.setUpdateTime(new Date());
		return mapper.updateByPrimaryKeySelective(entity);
	}

	public int delete(Long id) {
		return mapper.deleteByPrimaryKey(id);
	}

	protected Example example(Object params, boolean skipZero) {
		Example example = new Example(entityClass());
		Example.Criteria criteria = example.createCriteria();
		BeanWrapper source = new BeanWrapperImpl(params);
		for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(entityClass())) {
			String name = pd.getName();
			if (pd.getWriteMethod() == null || !source.isReadableProperty(name) || isTransient(name)) {
				continue;
			}
			Object value = source.getPropertyValue(name);
			if (value != null && !(skipZero && isZero(value))) {
				criteria.andEqualTo(name, value);
			}
		}
		return example;
	}

	private static boolean isZero(Object value) {
		return value instanceof Number && ((Number) value).doubleValue() == 0 || Boolean.FALSE.equals(value);
	}

	private boolean isTransient(String name) {
		java.lang.reflect.Field field = ReflectionUtils.findField(entityClass(), name);
		return field == null || field.isAnnotationPresent(Transient.class);
	}
}
