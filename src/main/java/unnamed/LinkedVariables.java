/*
 * Holds one solver row's terms as (variable id, coefficient) pairs in a singly linked list
 * threaded through three parallel arrays from head. Adds keep the list in ascending id order and
 * update each variable's usageCount and row membership. New entries take the slot after tail until
 * the arrays have filled (wrapped), then a slot whose id is -1, and the arrays double when no slot
 * is free. updateFromRow and updateFromSystem substitute other rows into this one, restarting
 * their scan after each change.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariables
{
	/**
	 * Row passed to addToRow and removeFromRow as terms come and go.
	 */
	final ArrayRow row;
	/**
	 * Maps ids back to variables through cache.variables[id].
	 */
	final VariableCache cache;
	/**
	 * Every traversal stops after numItems steps as well as at -1.
	 */
	int numItems = 0;
	/**
	 * Equals the array length and doubles on growth.
	 */
	private int capacity = 8;
	private SolverVariable lastVariable = null;
	/**
	 * Indexed by slot: ids holds the variable id, set to -1 by remove, values the coefficient and
	 * nextIndex the following slot, or -1 at the end.
	 */
	int[] ids = new int[capacity];
	int[] nextIndex = new int[capacity];
	float[] values = new float[capacity];

	int head = -1;
	/**
	 * Last slot filled by appending; once wrapped, a removal points it at the freed slot so the
	 * next add can reuse it.
	 */
	private int tail = -1;
	private boolean wrapped = false;

	LinkedVariables(ArrayRow paramArrayRow, VariableCache paramCache)
	{
		row = paramArrayRow;
		cache = paramCache;
	}

	static boolean isSingleUse(SolverVariable paramSolverVariable)
	{
		// usageCount rises with each add and falls with each removal across these lists.
		return paramSolverVariable.usageCount <= 1;
	}

	public final float remove(SolverVariable paramSolverVariable, boolean paramBoolean)
	{
		if (paramSolverVariable == null)
			lastVariable = null;

		if (head == -1)
		{
			return 0.0F;
		}

		// i trails j as the previous slot so the matched entry can be unlinked.
		int i = -1;
		int j = head;

		for (int k = 0; (j != -1) && (k < numItems); j = nextIndex[j], k += 1)
		{
			int m = ids[j];

			if (m == paramSolverVariable.id)
			{
				if (j == head)
					head = nextIndex[j];
				else
					nextIndex[i] = nextIndex[j];

				if (paramBoolean)
					paramSolverVariable.removeFromRow(row);

				paramSolverVariable.usageCount -= 1;
				numItems -= 1;
				ids[j] = -1;

				if (wrapped)
					tail = j;
				// Returns the removed coefficient; an empty list or an absent variable gives 0.
				return values[j];
			}

			i = j;
		}

		return 0.0F;
	}

	/**
	 * paramInt is a position in list order, not a slot; out of range gives null.
	 */
	final SolverVariable getVariableAt(int paramInt)
	{
		int i = 0;

		int j = head;

		while ((j != -1) && (i < numItems))
		{

			if (i == paramInt)
				return cache.variables[ids[j]];

			j = nextIndex[j];
			i += 1;
		}

		return null;

	}

	/**
	 * Returns the SLACK or ERROR variable with the most negative coefficient, skipping the given
	 * variable and any whose id is flagged true; for example, a slack at -1 and an error at -3
	 * give the error variable, ties keep the first found, and null means no such negative entry.
	 */
	final SolverVariable pickPivotCandidate(boolean[] paramArrayOfBoolean, SolverVariable paramSolverVariable)
	{
		int i = head;
		int j = 0;
		SolverVariable localSolverVariable1 = null;
		float f1 = 0.0F;

		for (int k = i; (k != -1) && (j < numItems); k = nextIndex[k], j++)
			if (values[k] < 0.0F)
			{
				SolverVariable localSolverVariable2 = cache.variables[ids[k]];

				if (((paramArrayOfBoolean == null) || !paramArrayOfBoolean[localSolverVariable2.id])
						&& (localSolverVariable2 != paramSolverVariable)
						&& ((localSolverVariable2.type == SolverVariable.Type.SLACK) || (localSolverVariable2.type == SolverVariable.Type.ERROR)))
				{
					float f2 = values[k];

					if (f2 < f1)
					{
						f1 = f2;
						localSolverVariable1 = localSolverVariable2;
					}
				}
			}

		return localSolverVariable1;
	}

	/**
	 * Detaches each variable from the row, then empties the list; capacity is kept.
	 */
	public final void clear()
	{
		int i = 0;

		int j = head;

		while ((j != -1) && (i < numItems))
		{
			SolverVariable localSolverVariable = cache.variables[ids[j]];
			if (localSolverVariable != null)
				localSolverVariable.removeFromRow(row);
			j = nextIndex[j];
			i += 1;
		}

		head = -1;
		tail = -1;
		wrapped = false;
		numItems = 0;
	}

	final void divideAll(float paramFloat)
	{
		int i = 0;
		int j = head;

		while ((j != -1) && (i < numItems))
		{
			// Float division does not throw, so dividing by 0 leaves infinite or NaN coefficients.
			values[j] /= paramFloat;
			j = nextIndex[j];
			i += 1;
		}
	}

	/**
	 * Where paramArrayRow2's variable appears with coefficient f, it is replaced by f times that
	 * row's terms and f times its constant; for example, 2 for that variable with row terms y 1
	 * and z -1 and constant 3 adds y 2 and z -2 and 6 to paramArrayRow1's constant.
	 */
	final void updateFromRow(ArrayRow paramArrayRow1, ArrayRow paramArrayRow2, boolean paramBoolean)
	{
		int i = 0;
		int j = head;

		while ((j != -1) && (i < numItems))
		{
			if (ids[j] == paramArrayRow2.variable.id)
			{
				float f = values[j];

				remove(paramArrayRow2.variable, paramBoolean);

				LinkedVariables localLinkedVariables = (LinkedVariables) paramArrayRow2.variables;
				int l = localLinkedVariables.head;
				int k = 0;

				while ((l != -1) && (k < localLinkedVariables.numItems))
				{
					addVariableOrRemove(cache.variables[localLinkedVariables.ids[l]], f * localLinkedVariables.values[l], paramBoolean);

					l = localLinkedVariables.nextIndex[l];
					k += 1;
				}

				paramArrayRow1.constant += f * paramArrayRow2.constant;
				// the row changed, so scan it again from the start
				j = head;
				i = 0;
			}
			else
			{
				j = nextIndex[j];
				i += 1;
			}
		}
	}

	/**
	 * Substitutes, for every variable that has a row (rowIndex not -1), the row at that index in
	 * paramArrayOfArrayRow, in the same way as updateFromRow.
	 */
	final void updateFromSystem(ArrayRow paramArrayRow, ArrayRow[] paramArrayOfArrayRow)
	{
		int i = 0;
		int j = head;
		
		while ((j != -1) && (i < numItems))
		{
			SolverVariable localSolverVariable1 = cache.variables[ids[j]];
			if (localSolverVariable1.rowIndex == -1)
			{
				j = nextIndex[j];
				i += 1;
			}
			else
			{
				float f = values[j];
				
				remove(localSolverVariable1, true);
				ArrayRow localArrayRow = paramArrayOfArrayRow[localSolverVariable1.rowIndex];
				
				// A simple row contributes only its constant, not its terms.
				if (!localArrayRow.isSimple)
				{
					LinkedVariables localLinkedVariables = (LinkedVariables) localArrayRow.variables;
					int k = localLinkedVariables.head;
					int l = 0;
					
					while ((k != -1) && (l < localLinkedVariables.numItems))
					{
						SolverVariable localAuxVariable = cache.variables[localLinkedVariables.ids[k]];
						addVariableOrRemove(localAuxVariable, f * localLinkedVariables.values[k], true);
						
						k = localLinkedVariables.nextIndex[k];
						l += 1;
					}
				}
				paramArrayRow.constant += f * localArrayRow.constant;
				localArrayRow.variable.removeFromRow(paramArrayRow);
				
				// Restarts the scan, since the added terms may themselves have rows.
				i = 0;
				j = head;
			}
		}
	}

	/**
	 * A zero coefficient removes the variable; an id already present has its coefficient
	 * overwritten rather than added to.
	 */
	public final void addVariable(SolverVariable paramSolverVariable, float paramFloat)
	{
		if (paramFloat == 0.0F)
		{
			remove(paramSolverVariable, true);
			return;
		}

		if (head == -1)
		{
			head = 0;
			values[head] = paramFloat;
			ids[head] = paramSolverVariable.id;
			nextIndex[head] = -1;
			paramSolverVariable.usageCount += 1;
			paramSolverVariable.addToRow(row);
			numItems += 1;

			if (!wrapped)
			{
				tail += 1;

				if (tail >= ids.length)
				{
					wrapped = true;
					tail = (-1 + ids.length);
				}

			}
	
			return;
		}
	
		int k = head;
		
		int m = 0;
		int i = -1;
		int n;
	
		while ((k != -1) && (m < numItems))
		{
			if (ids[k] == paramSolverVariable.id)
			{
				values[k] = paramFloat;
				return;
			}
	
			// Leaves i at the last entry with a smaller id, so inserting after it keeps the
			// ascending order.
			if (ids[k] < paramSolverVariable.id)
				i = k;
	
			n = nextIndex[k];
			k = n;
			m += 1;
		}
	
		// Slot choice: the one after tail, or once wrapped the freed tail slot, else the first id
		// of -1, else growth.
		m = 1 + tail;
	
		if (wrapped)
		{
			if (ids[tail] == -1)
				m = tail;
			else
				m = ids.length;
		}
	
		// look for a free slot before growing the arrays
		if ((m >= ids.length) && (numItems < ids.length))
		{
			for (k = 0; k < ids.length; k++)
			{
				if (ids[k] == -1)
				{
					m = k;
					break;
				}
			}
		}
	
		// For example, with 8 slots all in use, m is 8, the arrays grow to 16 and the entry goes
		// into slot 8, which becomes tail.
		if (m >= ids.length)
		{
			m = ids.length;
			capacity *= 2;
			wrapped = false;
			
			tail = (m - 1);
			values = Arrays.copyOf(values, capacity);
			ids = Arrays.copyOf(ids, capacity);
			nextIndex = Arrays.copyOf(nextIndex, capacity);
		}
	
		ids[m] = paramSolverVariable.id;
		values[m] = paramFloat;
		if (i != -1)
		{
			nextIndex[m] = nextIndex[i];
			nextIndex[i] = m;
		}
		else
		{
			nextIndex[m] = head;
			head = m;
		}
		
		paramSolverVariable.usageCount += 1;
		paramSolverVariable.addToRow(row);
		numItems += 1;

		if (!wrapped)
			tail += 1;
		// wrapped also switches on once every slot holds an entry.
		if (numItems >= ids.length)
			wrapped = true;
		if (tail >= ids.length)
		{
			wrapped = true;
			tail = (-1 + ids.length);
		}

	}

	/**
	 * Adds the coefficient to any existing one; a zero argument changes nothing, and paramBoolean
	 * controls whether a dropped variable is also taken off the row.
	 */
	final void addVariableOrRemove(SolverVariable paramSolverVariable, float paramFloat, boolean paramBoolean)
	{
		if (paramFloat == 0.0F)
			return;

		if (head == -1)
		{
			head = 0;
			values[head] = paramFloat;
			ids[head] = paramSolverVariable.id;
			nextIndex[head] = -1;
			paramSolverVariable.usageCount += 1;
			paramSolverVariable.addToRow(row);
			numItems += 1;

			if (!wrapped)
			{
				tail += 1;

				if (tail >= ids.length)
				{
					wrapped = true;
					tail = (-1 + ids.length);
				}

			}

			return;
		}
		
		int j = head;
		int k = 0;
		int i2 = -1;
		
		while ((j != -1) && (k < numItems))
		{
			if (ids[j] == paramSolverVariable.id)
			{
				values[j] += paramFloat;
				// An existing 1.5 plus -1.5 reaches exactly 0 and the entry is unlinked, while
				// plus -1 leaves 0.5.
				if (values[j] == 0.0F)
				{
					if (j == head)
						head = nextIndex[j];
					else
						nextIndex[i2] = nextIndex[j];

					if (paramBoolean)
						paramSolverVariable.removeFromRow(row);

					if (wrapped)
						tail = j;

					paramSolverVariable.usageCount -= 1;
					numItems -= 1;
				}

				return;
			}
			
			if (ids[j] < paramSolverVariable.id)
				i2 = j;
			
			j = nextIndex[j];
			k += 1;
		}

		j = 1 + tail;

		if (wrapped)
		{
			if (ids[tail] == -1)
				k = tail;
			else
				k = ids.length;
			j = k;
		}

		// look for a free slot before growing the arrays
		if ((j >= ids.length) && (numItems < ids.length))
		{
			for (k = 0; k < ids.length; k++)
				if (ids[k] == -1)
				{
					j = k;
					break;
				}

		}

		if (j >= ids.length)
		{
			j = ids.length;
			capacity *= 2;
			wrapped = false;
			tail = (j - 1);
			values = Arrays.copyOf(values, capacity);
			ids = Arrays.copyOf(ids, capacity);
			nextIndex = Arrays.copyOf(nextIndex, capacity);
		}

		ids[j] = paramSolverVariable.id;
		values[j] = paramFloat;

		if (i2 != -1)
		{
			nextIndex[j] = nextIndex[i2];
			nextIndex[i2] = j;
		}
		else
		{
			nextIndex[j] = head;
			head = j;
		}

		paramSolverVariable.usageCount += 1;
		paramSolverVariable.addToRow(row);
		
		numItems += 1;
		
		if (!wrapped)
			tail += 1;
		if (tail >= ids.length)
		{
			wrapped = true;
			tail = (-1 + ids.length);
		}

	}

	/**
	 * paramInt is a list position; out of range gives 0.
	 */
	final float getValueAt(int paramInt)
	{
		int i = 0;
		int j = head;

		while ((j != -1) && (i < numItems))
		{

			if (i == paramInt)
				return values[j];

			j = nextIndex[j];
			i += 1;
		}

		return 0.0F;

	}

	/**
	 * Gives 0 for an absent variable, the same as a stored zero.
	 */
	public final float getVariableValue(SolverVariable paramSolverVariable)
	{
		int i = 0;
		int j = head;

		while ((j != -1) && (i < numItems))
		{
			if (ids[j] == paramSolverVariable.id)
				return values[j];

			j = nextIndex[j];
			i += 1;
		}

		return 0.0F;
	}

	@Override
	public final String toString()
	{
		// Produces " -> value : variable" for each entry in list order.
		String str = "";
		int i = 0;
		int j = head;

		while ((j != -1) && (i < numItems))
		{
			str = str + " -> ";
			str = str + values[j] + " : ";
			str = str + cache.variables[ids[j]];
			j = nextIndex[j];
			i += 1;
		}

		return str;
	}
}
