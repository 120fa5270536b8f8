// Stand-in for the library's ExpressionFunction: a function that an expression may call, as exp4j takes it.
package com.pengu.hammercore.math.functions;

import net.objecthunter.exp4j.function.Function;

public abstract class ExpressionFunction extends Function
{
	public ExpressionFunction(String name, int numArguments)
	{
		super(name, numArguments);
	}
}
