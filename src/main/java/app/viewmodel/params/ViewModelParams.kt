package app.viewmodel.params

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Parameters to build ViewModel instances from
 *
 * @param clazz : the ViewModel class to create
 * @param qualifier : qualifier if required
 * @param parametersFactory : parameters to give to ViewModel instance
 * @param defaultArgs : default arguments for ViewModel instance
 * @param viewModelStore : ViewModelStore to bind ViewModel instance
 * @param savedStateRegistryOwner : SavedStateRegistryOwner for ViewModel instance
 */
class ViewModelParams<T:Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val parametersFactory: (() -> ParametersHolder)?,
    val defaultArgs: Bundle?,
    val viewModelStore: ViewModelStore,
    val savedStateRegistryOwner: SavedStateRegistryOwner?,
)
