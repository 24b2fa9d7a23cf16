/*
 * Implements java.lang.reflect.ParameterizedType as a plain value holding caller-supplied type
 * arguments, owner type and raw type, so generic type descriptions can be built at runtime. equals
 * and hashCode cover all three fields and allow nulls in each.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {

	private final Type[] typeArguments;

	private final Type ownerType;

	private final Type rawType;

	public ParameterizedTypeImpl(Type[] typeArguments, Type ownerType, Type rawType) {
		// The array is stored as given, so later changes by the caller show through
		// getActualTypeArguments.
		this.typeArguments = typeArguments;
		this.ownerType = ownerType;
		this.rawType = rawType;
	}

	@Override
	public Type[] getActualTypeArguments() {
		return typeArguments;
	}

	@Override
	public Type getOwnerType() {
		return ownerType;
	}

	@Override
	public Type getRawType() {
		return rawType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Exact class comparison: other ParameterizedType implementations, including the JDK's
		// own, never compare equal to this one.
		if (o == null || ParameterizedTypeImpl.class != o.getClass()) return false;

		ParameterizedTypeImpl that = (ParameterizedTypeImpl) o;

		if (!Arrays.equals(typeArguments, that.typeArguments)) return false;
		if (ownerType != null ? !ownerType.equals(that.ownerType) : that.ownerType != null) return false;
		return rawType != null ? rawType.equals(that.rawType) : that.rawType == null;

	}

	@Override
	public int hashCode() {
		int result = typeArguments != null ? Arrays.hashCode(typeArguments) : 0;
		result = 31 * result + (ownerType != null ? ownerType.hashCode() : 0);
		result = 31 * result + (rawType != null ? rawType.hashCode() : 0);
		return result;
	}
}
