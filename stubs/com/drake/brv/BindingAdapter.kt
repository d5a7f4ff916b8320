// Stand-in for BRV (com.drake.brv), which no registry here serves: a RecyclerView adapter whose item layouts are
// chosen by model class, bound through data binding (BRV.modelId) and given onCreate/onBind/onClick callbacks.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.BRV

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> layout of its items (the layout id is also the item view type). */
    val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()

    private var onCreateBlock: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val headers = ArrayList<Any?>()
    private var _models: ArrayList<Any?>? = null

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any.(Int) -> Int
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreateBlock = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    /** One id with the listener passed positionally (the project passes listener objects this way). */
    @JvmName("onClickOne")
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block
    }

    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    /** The list models; a java.util.ArrayList is kept as it is (callers may change it and notify), others are copied. */
    var models: List<Any?>?
        get() = _models
        set(value) {
            @Suppress("UNCHECKED_CAST")
            _models = if (value == null || value is ArrayList<*>) value as ArrayList<Any?>? else ArrayList(value)
            notifyDataSetChanged()
        }

    @JvmName("replaceModels")
    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** The models as a mutable list (an empty one is created when there are none yet). */
    val mutable: ArrayList<Any?>
        get() = _models ?: ArrayList<Any?>().also { _models = it }

    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val list = _models
        if (list == null) {
            this.models = ArrayList(models)
        } else {
            val start = headerCount + list.size
            list.addAll(models)
            notifyItemRangeInserted(start, models.size)
        }
    }

    val headerCount: Int get() = headers.size

    /** The app never adds footers, so there are none. */
    val footerCount: Int get() = 0

    fun addHeader(model: Any?) {
        headers.add(model)
        notifyItemInserted(headers.size - 1)
    }

    private val modelCount: Int get() = _models?.size ?: 0

    @Suppress("UNCHECKED_CAST")
    private fun <M> getModel(position: Int): M =
        (if (position < headerCount) headers[position] else _models!![position - headerCount]) as M

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
            ?: throw IllegalStateException("No model at position $position")
        val type = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No item type for ${model.javaClass.name}: call addType<${model.javaClass.simpleName}>(layout)")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, block) in clickListeners) {
            itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        onCreateBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        /** The item's binding, or null for a layout without data binding. */
        private val binding: ViewDataBinding? =
            if (itemView.tag is String) DataBindingUtil.bind(itemView) else null

        /** The model this holder was last bound to. */
        var model: Any? = null
            private set

        /** Position of the model in [models] (headers not counted). */
        val modelPosition: Int get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        @JvmName("getModelAs")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)

        internal fun bind(model: Any?) {
            this.model = model
            binding?.setVariable(BRV.modelId, model)
            binding?.executePendingBindings()
            onBindBlock?.invoke(this)
        }
    }
}
