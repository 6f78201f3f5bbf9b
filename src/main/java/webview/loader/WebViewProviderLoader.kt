/*
 * Obtains the WebView provider's factory handler by reflection and exposes it once, wrapped for
 * the boundary interface. loadProviderFactory finds the class loader holding the installed WebView
 * implementation, loads the glue class from it and calls that class's static factory method.
 * ProviderHolder runs this on first access and keeps the result.
 */
package webview.loader

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebView
import boundary.ProxyFactory
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

@SuppressLint("PrivateApi")
object WebViewProviderLoader {

    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        NoSuchMethodException::class,
        IllegalAccessException::class,
        InvocationTargetException::class
    )
    fun loadProviderFactory(): InvocationHandler {
        val delegateLoader: ClassLoader?
        if (Build.VERSION.SDK_INT >= 28) {
            delegateLoader = WebViewClassLoaders.classLoader()
        } else {
            val provider: Any = try {
                val providerFactoryMethod = WebView::class.java.getDeclaredMethod("getFactory")
                providerFactoryMethod.isAccessible = true
                providerFactoryMethod.invoke(null)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
            delegateLoader = provider.javaClass.classLoader

        }
        val providerClass =
            Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, delegateLoader)

        return providerClass.getDeclaredMethod("createWebViewProviderFactory")
            .invoke(null) as InvocationHandler
    }

    object ProviderHolder {
        @JvmField
        val providerFactory: WebViewProviderFactory = run {
            val factoryHandler = try {
                loadProviderFactory()
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: ClassNotFoundException) {
                // A missing glue class yields a fallback value instead of failing. Other
                // reflection errors are rethrown, which makes ProviderHolder's initialization
                // fail.
                return@run kotlin.jvm.internal.m_2()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            }
            CloseDialogListener(
                ProxyFactory.create(
                    WebViewProviderFactoryBoundaryInterface::class.java,
                    factoryHandler
                )
            )
        }
    }
}
