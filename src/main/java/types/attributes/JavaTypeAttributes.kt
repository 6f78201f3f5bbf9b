/*
 * Holds immutable attributes describing how a Java type is used during conversion: flexibility,
 * rawness, annotation-parameter use, the type parameters already visited and an optional default
 * type. copyWith and the with helpers return new instances that keep every field not passed in, so
 * a shared instance is never altered through them.
 */
package types.attributes

import descriptors.TypeParameter
import types.BaseTypeAttributes
import types.SimpleType
import types.TypeUsage

class JavaTypeAttributes(
    override val howThisTypeIsUsed: TypeUsage,
        val flexibility: Flexibility = Flexibility.INFLEXIBLE,
        val isRaw: Boolean = false,
        val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<TypeParameter>? = null,
    override val defaultType: SimpleType? = null
) : BaseTypeAttributes(howThisTypeIsUsed, visitedTypeParameters, defaultType) {
    fun copyWith(
            howThisTypeIsUsed: TypeUsage = this.howThisTypeIsUsed,
            flexibility: Flexibility = this.flexibility,
            isRaw: Boolean = this.isRaw,
            isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
            visitedTypeParameters: Set<TypeParameter>? = this.visitedTypeParameters,
            defaultType: SimpleType? = this.defaultType
    ): JavaTypeAttributes =
            JavaTypeAttributes(
                    howThisTypeIsUsed,
                    flexibility,
                    isRaw,
                    isForAnnotationParameter,
                    visitedTypeParameters,
                    defaultType
            )

    fun withFlexibility(flexibility: Flexibility): JavaTypeAttributes =
            copyWith(flexibility = flexibility)

    override fun withVisitedTypeParameter(typeParameter: TypeParameter): BaseTypeAttributes =
            copyWith(visitedTypeParameters = visitedTypeParameters?.let { it + typeParameter } ?: setOf(typeParameter))


    /**
     * Equality ignores visitedTypeParameters, so attributes that differ only in what was visited
     * compare equal. hashCode leaves that field out as well, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean =
            other is JavaTypeAttributes &&
                    other.defaultType == defaultType &&
                    other.howThisTypeIsUsed == howThisTypeIsUsed &&
                    other.flexibility == flexibility &&
                    other.isRaw == isRaw &&
                    other.isForAnnotationParameter == isForAnnotationParameter

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // Because result is added to 31 * result, each step sets result to 32 times its old value
        // plus the field's hash; for example, result 2 and a field hash of 5 give 69.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    override fun toString(): String {
        return "JavaTypeAttributes(" +
                "howThisTypeIsUsed=$howThisTypeIsUsed, " +
                "flexibility=$flexibility, " +
                "isRaw=$isRaw, " +
                "isForAnnotationParameter=$isForAnnotationParameter, " +
                "visitedTypeParameters=$visitedTypeParameters, " +
                "defaultType=$defaultType)"
    }
}
