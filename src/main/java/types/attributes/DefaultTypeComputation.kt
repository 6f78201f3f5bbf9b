/*
 * Converts a type parameter when invoked, passing it to the mapper's converter with copied
 * attributes. The copy carries the classifier's default type (null when there is no classifier)
 * and the raw flag from annotations, and the stored attributes stay unchanged.
 */
package types.attributes

import descriptors.TypeParameter
import javatypes.JavaClassType
import kotlin.jvm.internal.p_2
import types.TypeFactory

class DefaultTypeComputation(
    @JvmField val typeMapper: TypeMapper,
    @JvmField val typeParameter: TypeParameter,
    @JvmField val attributes: JavaTypeAttributes,
    @JvmField val typeFactory: TypeFactory,
    @JvmField val annotations: JavaClassType
) : p_2<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val defaultBounds = typeMapper.typeConverter.convert(
            typeParameter,
            attributes.copyWith(defaultType = typeFactory.classifier()?.defaultType())
                .copyWith(isRaw = annotations.isRaw())
        )
        return defaultBounds
    }
}
