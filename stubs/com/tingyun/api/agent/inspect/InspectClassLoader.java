// Stand-in for the agent's merging of @Inspect classes.
package com.tingyun.api.agent.inspect;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

import java.io.*;
import java.net.URL;
import java.util.*;

public class InspectClassLoader extends ClassLoader implements Opcodes {
	public InspectClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (name.startsWith("com.tingyun.")) return super.loadClass(name, resolve);
		Class<?> loaded = findLoadedClass(name);
		if (loaded != null) return loaded;
		ClassNode original = null, inspect = null;
		try {
			for (URL url : Collections.list(getParent().getResources(name.replace('.', '/') + ".class"))) {
				if (url.getProtocol().equals("jrt")) break;
				ClassNode node = new ClassNode();
				try (InputStream in = url.openStream()) {
					new ClassReader(in).accept(node, 0);
				}
				if (marked(node.invisibleAnnotations, Inspect.class)) inspect = node;
				else if (original == null) original = node;
			}
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
		if (original == null) return super.loadClass(name, resolve);
		if (inspect != null) merge(original, inspect);
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		original.accept(writer);
		byte[] bytes = writer.toByteArray();
		return defineClass(name, bytes, 0, bytes.length);
	}

	private static boolean marked(List<AnnotationNode> annotations, Class<?> type) {
		return annotations != null && annotations.stream().anyMatch(a -> a.desc.equals(Type.getDescriptor(type)));
	}

	private static void merge(ClassNode original, ClassNode inspect) {
		for (FieldNode field : inspect.fields) if (marked(field.invisibleAnnotations, NewField.class)) original.fields.add(field);
		for (MethodNode method : inspect.methods) for (MethodNode replaced : original.methods) {
			if ((method.access & ACC_ABSTRACT) != 0 || method.name.equals("<init>") || !replaced.name.equals(method.name) || !replaced.desc.equals(method.desc)) continue;
			replaced.name += "$original";
			for (AbstractInsnNode insn : method.instructions.toArray()) {
				if (!(insn instanceof MethodInsnNode) || !((MethodInsnNode) insn).owner.equals(Type.getInternalName(Inspecter.class))) continue;
				InsnList call = new InsnList();
				call.add(new VarInsnNode(ALOAD, 0));
				int slot = 1;
				for (Type arg : Type.getArgumentTypes(method.desc)) {
					call.add(new VarInsnNode(arg.getOpcode(ILOAD), slot));
					slot += arg.getSize();
				}
				call.add(new MethodInsnNode(INVOKESPECIAL, original.name, replaced.name, method.desc, false));
				Type result = Type.getReturnType(method.desc);
				if (result == Type.INT_TYPE) call.add(new MethodInsnNode(INVOKESTATIC, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false));
				if (result == Type.VOID_TYPE) call.add(new InsnNode(ACONST_NULL));
				method.instructions.insert(insn, call);
				method.instructions.remove(insn);
			}
			original.methods.add(method);
			break;
		}
	}
}
