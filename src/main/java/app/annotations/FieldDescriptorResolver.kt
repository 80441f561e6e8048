package app.annotations

interface FieldDescriptorResolver {
    fun resolveField(field: FieldDescriptor, descriptor: ClassDescriptorRef): ConstantValue<*>?

    object NullFieldDescriptorResolver : FieldDescriptorResolver {
        override fun resolveField(field: FieldDescriptor, descriptor: ClassDescriptorRef): ConstantValue<*>? = null
    }
}
