/*
 * Groups Compose helpers, a counter-guarded singleton, a KType-driven serializer builder and
 * Android attribute id arrays. paint adds a PainterElement to a Modifier chain, and applyOffset
 * places an entry horizontally. createSerializer collects a type's arguments, builds serializers
 * for them first, then picks a collection, pair, array or class serializer for the root type.
 * getInstance and verifyState share the mutable counter: getInstance creates the instance once,
 * moves counter forward and checks its parity before it returns the instance.
 */
package com.solretix.serializer

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.NoInspectorInfo

import com.telsavo.R

import draw.PainterElement

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

import placement.PlacementGroup
import placement.Placer

class SerializerUtils {
    companion object {

        @JvmStatic
        fun paint(
            modifier: Modifier,
            painter: Painter,
            sizeToIntrinsics: Boolean = true,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Inside,
            alpha: Float = 1.0f,
            colorFilter: ColorFilter? = null,
        ): Modifier {
            val inspectorInfo = NoInspectorInfo
            // then appends to the chain, so modifiers already in it come before the painter
            // element.
            return modifier.then(
                PainterElement(
                    painter,
                    sizeToIntrinsics,
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter,
                )
            )
        }

        @JvmStatic
        fun applyOffset(placer: Placer, entry: PlacementGroup.Entry, offset: Float = 0.0f) {
            // The y position is always zero, so only the x position follows offset.
            placer.place(entry, offset, 0.0f)
        }

        /**
         * Starts at 1, a value that passes the parity checks in both getInstance and verifyState.
         */
        var counter = 1

        // Parity checks on the counter guard the singleton access.
        @JvmStatic
        @Synchronized
        fun getInstance(): SerializerUtils? {
            val current = counter
            // Equals current + 89, because xor adds without carries and the shifted and adds the
            // carries. Counter 1 gives 90, which is even, so only an even counter throws here.
            val sum = (current xor 89) + (current and 89 shl 1)
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            if (instance == null) {

                instance = SerializerUtils()
                val reduced = sum % 128
                val shift = 45
                // Equals reduced + shift. From counter 1: reduced is 90, next is 135, and counter
                // becomes 7.
                val next = ((reduced or shift) shl 1) - (reduced xor shift)
                counter = next % 128
            }
            // Equals counter + 81, which is even only for an odd counter. Counter 7 gives 88, so
            // the instance is returned.
            if (((counter xor 81) + (counter and 81 shl 1)) % 2 == 0) {
                return instance
            }
            throw NullPointerException()
        }


        // Returns null when no serializer can be found for the type.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createSerializer(
            module: SerializersModule,
            type: KType,
            strict: Boolean,
        ): KSerializer<Any?>? {

            // kclass takes the type's classifier. The arguments are gathered next, in declaration
            // order, for use by the branches below.
            val rootClass: KClass<Any> = type.kclass()

            val markedNullable = type.isMarkedNullable
            val arguments = type.arguments
            val typeArguments = ArrayList<KType>(arguments.size)
            for (argument: KTypeProjection in arguments) {
                val argumentType = argument.type
                val name = type

                // A star projection has no type and aborts the whole call. The message shows the
                // full type, not only the argument.
                if (argumentType == null) {

                    throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $name")
                }

                typeArguments.add(argumentType)


            }

            val result = (if (typeArguments.isEmpty()) {
                // With no type arguments, the class's own serializer is tried first and then a
                // contextual one from the module. Either can be null.
                rootClass.serializerOrNull() ?: module.getContextual(rootClass, emptyList())
            } else {
                // module.serializer throws when no serializer exists. The other branch recurses
                // instead and returns null for the whole type at the first argument that fails.
                val serializers: List<KSerializer<Any?>> = if (strict) {
                    val strictSerializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
                    for (argumentType: KType in typeArguments) {
                        strictSerializers.add(module.serializer(argumentType))
                    }
                    strictSerializers
                } else {
                    val optionalSerializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
                    for (argumentType: KType in typeArguments) {
                        val argumentSerializer: KSerializer<Any?> = createSerializer(module, argumentType, false) ?: return null
                        optionalSerializers.add(argumentSerializer)
                    }
                    optionalSerializers
                }
                when {
                    // Interfaces map to concrete serializers: Collection and List to ArrayList,
                    // Set to LinkedHashSet, Map to LinkedHashMap. For example, Map<String, Int>
                    // gets LinkedHashMapSerializer built from the String and Int serializers.
                    rootClass == Collection::class ||
                            rootClass == List::class ||
                            rootClass == ArrayList::class ->
                        ArrayListSerializer(serializers[0])
                    rootClass == HashSet::class ->
                        HashSetSerializer(serializers[0])
                    rootClass == Set::class ||
                            rootClass == LinkedHashSet::class ->
                        LinkedHashSetSerializer(serializers[0])
                    rootClass == HashMap::class ->
                        HashMapSerializer(serializers[0], serializers[1])
                    rootClass == Map::class ||
                            rootClass == LinkedHashMap::class ->
                        LinkedHashMapSerializer(serializers[0], serializers[1])
                    rootClass == Map.Entry::class ->
                        MapEntrySerializer(serializers[0], serializers[1])
                    rootClass == Pair::class ->
                        PairSerializer(serializers[0], serializers[1])
                    rootClass == Triple::class ->
                        TripleSerializer(serializers[0], serializers[1], serializers[2])
                    else -> when {
                        // For arrays, the element class comes from the first argument's
                        // classifier. Other generic classes try a serializer built from the
                        // argument serializers, then the plain class lookup, then a contextual
                        // serializer given those arguments.
                        rootClass.java.isArray ->
                            ArraySerializer(typeArguments[0].classifier as KClass<Any>, serializers[0])
                        else ->
                            rootClass.constructSerializerForGivenTypeArgs(
                                *serializers.toTypedArray()
                            ) ?: (rootClass.serializerOrNull()
                                ?: module.getContextual(rootClass, serializers))
                    }
                }
            }) as KSerializer<Any>?

            return if (markedNullable) {
                // Only the outer result is made nullable here. For example, List<String?> in
                // non-strict mode gets a nullable String serializer from the recursive call,
                // wrapped in a non-nullable ArrayListSerializer.
                result?.nullable
            } else {

                result as KSerializer<Any?>?

            }
        }



        @get:JvmName("getOrientationAttrs")
        val orientationAttrs: IntArray = intArrayOf(android.R.attr.orientation);
        @get:JvmName("getSwipeSpinnerAttrs")
        val swipeSpinnerAttrs: IntArray = intArrayOf(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor)

        @get:JvmName("getPrefSummaryAttrs")
        val prefSummaryAttrs: IntArray =
            intArrayOf(R.attr.pref_summaryHasText, R.attr.pref_summaryPasswordSubstitute, R.attr.pref_summaryPasswordSubstituteLength);

        @get:JvmName("getPrefMessageAttrs")
        val  prefMessageAttrs: IntArray =
            intArrayOf(R.attr.pref_disableMessagePaddingFix, R.attr.useSimpleSummaryProvider)

        @get:JvmName("getPrefCategoryAttrs")
       val prefCategoryAttrs: IntArray = intArrayOf(R.attr.pref_categoryColor)



        /**
         * Set on the first call to getInstance. Because it is a public var, code outside these
         * methods can also replace it.
         */
        var instance: SerializerUtils? = null

        // Throws an ArithmeticException when the counter has an unexpected parity.
        @JvmStatic
        fun verifyState() {
            // Equals current + 109, which is odd only for an even counter. Counter values 1 and 7
            // give 110 and 116, so both pass.
            val current = counter
            val sum = ((current or 109) shl 1) - (current xor 109)
            if (sum % 2 != 0) {
                var zero = 0
                zero /= zero
            }
        }
    }

}
